package PeldeTec;

import java.util.Hashtable;

/**
 * The Trello query of a read, as one page's loader uses it: a(connection), a(suffix) the "before"
 * cursor or cached url, a() builds the url, g() the criteria by lower-cased column name, b(cached)
 * uses the suffix as the whole url, f() the url, d() the statement kind.
 */
public class PagedQuery {
  private final TrelloQuery query;
  private String url;

  public PagedQuery(TrelloQuery query) {
    this.query = query;
  }

  public void a(ConnectionConfig connection) {
    query.setConnection(connection);
  }

  public void a(String suffix) {
    query.setUrlSuffix(suffix);
  }

  public void a() throws SchemaException {
    url = query.getUrl();
  }

  public Hashtable<String, Criterion> g() {
    Hashtable<String, Criterion> criteria = new Hashtable<String, Criterion>();
    for (FilterField f : query.criteria.values()) {
      criteria.put(StringUtil.toLowerCase(f.getName()), new Criterion(f.getName(), f.getValue()));
    }
    return criteria;
  }

  public void b(boolean cached) {
    query.setUseCachedUrl(cached);
  }

  public String f() {
    return url;
  }

  public StatementKind d() {
    return query.statementKind;
  }
}

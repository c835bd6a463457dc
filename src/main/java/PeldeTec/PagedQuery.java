package PeldeTec;

import java.util.Hashtable;

/**
 * The Trello query of a read, as one page's loader uses it: setConnection, setUrlSuffix the
 * "before" cursor or cached url, buildUrl builds the url, getCriteria the criteria by lower-cased
 * column name, setUseCachedUrl uses the suffix as the whole url, getUrl the url, getStatementKind
 * the statement kind.
 */
public class PagedQuery {
  private final TrelloQuery query;
  private String url;

  public PagedQuery(TrelloQuery query) {
    this.query = query;
  }

  public void setConnection(ConnectionConfig connection) {
    query.setConnection(connection);
  }

  public void setUrlSuffix(String suffix) {
    query.setUrlSuffix(suffix);
  }

  public void buildUrl() throws SchemaException {
    url = query.getUrl();
  }

  public Hashtable<String, Criterion> getCriteria() {
    Hashtable<String, Criterion> criteria = new Hashtable<String, Criterion>();
    for (FilterField f : query.criteria.values()) {
      criteria.put(StringUtil.toLowerCase(f.getName()), new Criterion(f.getName(), f.getValue()));
    }
    return criteria;
  }

  public void setUseCachedUrl(boolean cached) {
    query.setUseCachedUrl(cached);
  }

  public String getUrl() {
    return url;
  }

  public StatementKind getStatementKind() {
    return query.statementKind;
  }
}

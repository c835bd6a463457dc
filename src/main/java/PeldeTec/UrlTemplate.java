package PeldeTec;

import java.util.ArrayList;

/** A url and the query parameters added to it, URL-encoded. */
public class UrlTemplate {
  private final String base;
  private final ArrayList<QueryParam> query = new ArrayList<QueryParam>();

  public UrlTemplate(String base) {
    this.base = base;
  }

  public void addQuery(String name, String value) {
    query.add(new QueryParam(name, value));
  }

  @Override
  public String toString() {
    return UrlUtil.appendQuery(base, query);
  }
}

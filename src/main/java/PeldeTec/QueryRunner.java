/*
 * Parses the statement with one regex, loads the table's schema script as XML for its attr
 * elements, fills the first usable endpoint template, sends it, and builds one ResultRow per
 * answer row.
 */
package PeldeTec;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Runs a simple "SELECT col, … FROM table" on a schema table over the connection: the first of
 * the table's SELECT endpoints whose {placeholders} the connection properties fill is read, and
 * each selected column is taken from its element (the column's other:internalname).
 */
public class QueryRunner {
  /**
   * The whole string must match: the column list up to the first FROM, then one word as the table;
   * "select id, name from boards" gives "id, name" and "boards", and any WHERE fails.
   */
  private static final Pattern SELECT = Pattern.compile("(?i)\\s*SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)\\s*");

  public static ResultRow[] select(String sql, Connection connection) throws QueryException {
    Matcher m = SELECT.matcher(sql);
    if (!m.matches()) {
      throw new QueryException("Only SELECT columns FROM table is supported: " + sql);
    }
    String table = m.group(2);
    try {
      String script = SchemaLoader.load(null, table, false);
      NodeList attrs = DocumentBuilderFactory.newInstance().newDocumentBuilder()
          .parse(new InputSource(new StringReader(script))).getElementsByTagName("attr");
      String url = null;
      for (String template : TrelloEndpoints.getEndpoints(table, StatementKind.SELECT)) {
        url = UrlUtil.fill(template, name -> {
          String value = connection.getProperty(name);
          return StringUtil.isNullOrEmpty(value) ? null : value;
        }, true);
        if (url != null) {
          break;
        }
      }
      TrelloBaseRequest request = new TrelloBaseRequest(new RequestContext(connection));
      request.setUrl("https://api.trello.com/1/" + url);
      ArrayList<ResultRow> result = new ArrayList<ResultRow>();
      for (DataRow row : request.read(request.send())) {
        ResultRow r = new ResultRow();
        // Columns are split on commas; one with no attr of that name is left out of the row.
        for (String column : m.group(1).split("\\s*,\\s*")) {
          for (int i = 0; i < attrs.getLength(); i++) {
            Element attr = (Element) attrs.item(i);
            if (attr.getAttribute("name").equalsIgnoreCase(column)) {
              // The internal name's slashes become underscores to match the DataRow's names.
              r.set(column, row.get(attr.getAttribute("other:internalname").replace('/', '_')));
            }
          }
        }
        result.add(r);
      }
      return result.toArray(new ResultRow[0]);
    } catch (QueryException e) {
      throw e;
    } catch (Exception e) {
      throw new QueryException(e.getMessage());
    }
  }
}

package PeldeTec;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A read of a table through its Trello query: connection, table, columns, the table script's
 * properties (getProperty) and objects (getObject, e.g. "pageprovider"), the current row (getRow,
 * setRowValue sets a value on it) and the rows read: addRow adds the current row, with the
 * table's columns.
 */
public class TableRead {
  final TrelloQuery query;
  final Connection connection;
  final String table;
  final ProviderSettings columns;
  private final Hashtable<String, String> properties = new Hashtable<String, String>();
  private final Hashtable<String, Object> objects = new Hashtable<String, Object>();
  String next;
  ResultRow row;
  final ArrayList<ResultRow> rows = new ArrayList<ResultRow>();

  /** A read of the table; its script's rsb:set values (RepeatElementXPath, …) are the properties. */
  public TableRead(TrelloQuery query, Connection connection, String table, ProviderSettings columns) throws SchemaException {
    this.query = query;
    this.connection = connection;
    this.table = table;
    this.columns = columns;
    String script = TrelloSchemas.getDefault().getFile(table + ".rsd");
    Matcher matcher = Pattern.compile("<rsb:set attr=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(script == null ? "" : script);
    while (matcher.find()) {
      properties.put(matcher.group(1).toLowerCase(), matcher.group(2));
    }
  }

  public String getProperty(String name) {
    return properties.get(name.toLowerCase());
  }

  public Object getObject(String name) {
    return objects.get(name.toLowerCase());
  }

  public void setObject(String name, Object value) {
    objects.put(name.toLowerCase(), value);
  }

  public ResultRow getRow() {
    return row;
  }

  public void setRowValue(String name, String value) {
    row.set(name, value);
  }

  /** Adds the current row to the rows read, with the table's columns. */
  public void addRow() {
    ResultRow out = new ResultRow();
    for (ColumnInfo c : columns) {
      out.set(c.getName(), row.get(c.getName()));
    }
    rows.add(out);
  }
}

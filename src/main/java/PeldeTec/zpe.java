package PeldeTec;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A read of a table through its Trello query: connection, table, columns, the script's properties
 * (c) and objects (f, e.g. "pageprovider"), the current row (e, b sets a value on it) and the rows
 * read: f() adds the current row, with the table's columns.
 */
public class zpe {
  final TrelloQuery query;
  final Connection connection;
  final String table;
  final ifd columns;
  private final Hashtable<String, String> properties = new Hashtable<String, String>();
  private final Hashtable<String, Object> objects = new Hashtable<String, Object>();
  String next;
  eqe row;
  final ArrayList<eqe> rows = new ArrayList<eqe>();

  public zpe(TrelloQuery query, Connection connection, String table, ifd columns) {
    this.query = query;
    this.connection = connection;
    this.table = table;
    this.columns = columns;
  }

  public String c(String name) {
    return properties.get(name.toLowerCase());
  }

  public void setProperty(String name, String value) {
    properties.put(name.toLowerCase(), value);
  }

  public Object f(String name) {
    return objects.get(name.toLowerCase());
  }

  public void setObject(String name, Object value) {
    objects.put(name.toLowerCase(), value);
  }

  public eqe e() {
    return row;
  }

  public void b(String name, String value) {
    row.set(name, value);
  }

  /** Adds the current row to the rows read, with the table's columns. */
  public void f() {
    eqe out = new eqe();
    for (ColumnInfo c : columns) {
      out.set(c.getName(), row.get(c.getName()));
    }
    rows.add(out);
  }

  public ArrayList<eqe> getRows() {
    return rows;
  }
}

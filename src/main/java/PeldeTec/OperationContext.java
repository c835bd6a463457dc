package PeldeTec;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One insert, update or delete on a table: the statement kind (StatementKind's number), the table, its
 * metadata properties (other:keyColumn, other:customfieldupdateurl, …), the request carrying the
 * url template and the column values, and the result: the affected row count and returned rows.
 */
public class OperationContext {
  final TableDefinition table;
  final String tableName;
  final TrelloBaseRequest request;
  private final StatementKind type;
  private final Hashtable<String, String> properties = new Hashtable<String, String>();
  int rowCount;
  ArrayList<DataRow> rows = new ArrayList<DataRow>();

  public OperationContext(StatementKind type, TableDefinition table, String tableName, TrelloBaseRequest request) {
    this.type = type;
    this.table = table;
    this.tableName = tableName;
    this.request = request;
  }

  public int getType() {
    return type.ordinal();
  }

  public String getProperty(String name) {
    return properties.get(name.toLowerCase());
  }

  public void setProperty(String name, String value) {
    properties.put(name.toLowerCase(), value);
  }

  public int getRowCount() {
    return rowCount;
  }

  public ArrayList<DataRow> getRows() {
    return rows;
  }
}

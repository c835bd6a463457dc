/*
 * Lists a table's columns from JDBC metadata. It first reads the primary key column names into a
 * set, then turns each column row into a ColumnDefinition marked as key by looking it up in that
 * set, and wraps each definition in a ColumnInfo. The connection and name are fixed at
 * construction, and the name stands in for a missing schema.
 */
package PeldeTec;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A database reached through JDBC: a schema of the connection, and its metadata. */
public class DatabaseMetadata {
  protected final java.sql.Connection jdbc;
  protected final String name;

  public DatabaseMetadata(java.sql.Connection jdbc, String name) {
    this.jdbc = jdbc;
    this.name = name;
  }

  /** The columns of the table, in this database when no schema is given. */
  public ColumnInfo[] getColumns(String catalog, String schema, String table) throws Exception {
    DatabaseMetaData md = jdbc.getMetaData();
    // A null schema falls back to the name given at construction, so getColumns(null, null, "t")
    // looks in the schema called name.
    String s = schema != null ? schema : name;
    Set<String> keys = new HashSet<>();
    // Keys are collected before the column query so that each column row can be marked by a set
    // lookup; this result set is closed before the next one opens.
    try (ResultSet rs = md.getPrimaryKeys(catalog, s, table)) {
      while (rs.next())
        keys.add(rs.getString("COLUMN_NAME"));
    }
    List<ColumnInfo> columns = new ArrayList<>();
    try (ResultSet rs = md.getColumns(catalog, s, table, null)) {
      while (rs.next()) {
        String column = rs.getString("COLUMN_NAME");
        ColumnDefinition d = new ColumnDefinition(keys.contains(column), column,
            SqlTypeNames.nameOf(rs.getInt("DATA_TYPE")), column, false, null, rs.getString("REMARKS"));
        // Only columnNoNulls makes a column required; columnNullableUnknown counts as not
        // required.
        d.required = rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls;
        // These driver values are kept as strings and may be null.
        d.setAttribute("tablename", rs.getString("TABLE_NAME"));
        d.setAttribute("columnsize", rs.getString("COLUMN_SIZE"));
        d.setAttribute("scale", rs.getString("DECIMAL_DIGITS"));
        d.setAttribute("autoincrement", rs.getString("IS_AUTOINCREMENT"));
        columns.add(new ColumnInfo(d));
      }
    }
    // Gives an empty array when the metadata lists no columns.
    return columns.toArray(new ColumnInfo[0]);
  }
}

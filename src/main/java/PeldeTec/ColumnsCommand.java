/*
 * Builds the column list for one table. listColumns turns each ColumnInfo from the database
 * metadata into a Row with two key sets: descriptive keys such as ColumnName and DataType, and
 * upper-case keys FIELD through COMMENT in the shape of a MySQL SHOW FULL COLUMNS row. getColumns
 * sorts those rows by ColumnName and turns each into a ColumnDescriptor. Each descriptor is sized
 * from the context's maximum column length, the result charset id and the bytes-per-character of
 * the session charset. catalog, tableName and database come from the inherited command state and
 * must be set before getColumns runs.
 */
package PeldeTec;

import java.util.Vector;

final class ColumnsCommand extends MetadataCommand
{
  private ServerContext dbContext;

  public ColumnsCommand(ServerContext context)
  {
    this.dbContext = context;
  }

  public QueryResult getColumns() throws Exception
  {
    Vector columns = listColumns(this.catalog, this.tableName, this.database);

    Row[] rows = new Row[columns.size()];
    // The Vector is copied into a Row array because sortInto takes an array; a table with no
    // columns gives an empty array and an empty result.
    for (int i = 0; i < columns.size(); i++) {
      rows[i] = ((Row)columns.get(i));
    }

    int maxColumnLength = this.dbContext.getMaxColumnLength();
    int maxCharSize = getMaxCharSize();

    Vector sortedRows = new Vector();
    // Descriptors follow the ColumnName order of sortedRows, not the order in which the metadata
    // returned the columns.
    RowUtil.sortInto(rows, "ColumnName", null, sortedRows);

    ColumnDescriptor[] descriptors = new ColumnDescriptor[sortedRows.size()];
    for (int i = 0; i < sortedRows.size(); i++) {
      descriptors[i] = ColumnFactory.create((Row)sortedRows.get(i), maxColumnLength, maxCharSize, this.dbContext.getResultCharsetId());
    }

    return new ColumnListResult(descriptors);
  }

  public static Vector listColumns(String catalog, String table, DatabaseMetadata database)
    throws Exception
  {
    // The schema argument is always null here; only catalog and table name are passed.
    ColumnInfo[] columnInfos = database.getColumns(catalog, null, table);
    Vector rows = new Vector();

    for (ColumnInfo columnInfo : columnInfos)
    {
      Row row = new SimpleRow();
      row.set("TableName", columnInfo.getTableName());
      row.set("ColumnName", columnInfo.getColumnName());
      // Booleans and numbers are stored as their string forms, e.g. true becomes "true" and a size
      // of 255 becomes "255".
      row.set("IsNullable", columnInfo.isNullable() + "");
      row.set("DataType", columnInfo.getDataType() + "");
      row.set("ColumnSize", columnInfo.getColumnSize() + "");
      row.set("IsKey", columnInfo.isKey() + "");
      row.set("MySqlDataType", 
        MySqlTypes.typeName(columnInfo.getDataType(), columnInfo
        .getColumnSize(), columnInfo
        .getPrecision(), columnInfo
        .getScale(), 
        Boolean.valueOf(true)));

      row.set("FIELD", columnInfo
        .getColumnName());
      row.set("TYPE", 
        MySqlTypes.typeName(columnInfo.getDataType(), columnInfo
        .getColumnSize(), columnInfo
        .getPrecision(), columnInfo
        .getScale(), 
        Boolean.valueOf(true)));

      row.set("NULL", 
        columnInfo
        .isNullable() ? "YES" : "NO");

      // A key column shows PRI; any other column shows NO.
      row.set("KEY", 
        columnInfo
        .isKey() ? "PRI" : "NO");

      // DEFAULT holds the literal text NULL for every column, not a null value.
      row.set("DEFAULT", "NULL");
      // The ternary binds looser than ||, so either flag on its own gives auto_increment.
      row.set("EXTRA", columnInfo
        .isAutoIncrement() || 
        columnInfo
        .isIdentity() ? 
        "auto_increment" : 
        "");

      row.set("PRIVILEGES", "select,insert,update,references");
      row.set("COMMENT", "");
      row.set("COLUMNSIZE", columnInfo
        .getColumnSize() + "");

      rows.add(row);
    }

    return rows;
  }

  private int getMaxCharSize() {
    String charsetName = this.dbContext.getSession().properties
      .get(ConnectionProperty.CHARSET);
    // An empty CHARSET property falls back to DEFAULT_CHARSET before the lookup.
    if (StringUtil.isEmpty(charsetName)) {
      charsetName = this.dbContext.getSession().properties.get(ConnectionProperty.DEFAULT_CHARSET);
    }

    CharsetInfo charsetInfo = CharsetInfo.forName(charsetName);
    if (charsetInfo != null) {
      return charsetInfo.getMaxBytesPerChar();
    }
    // unknown charset
    return 8;
  }
}

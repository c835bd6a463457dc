package PeldeTec;

import java.util.Vector;

/**
 * Lists a table's columns sorted by column name, with sizes limited by the session's maximum
 * column length and charset width.
 */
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

    Row[] nci0 = new Row[columns.size()];
    for (int i = 0; i < columns.size(); i++) {
      nci0[i] = ((Row)columns.get(i));
    }

    int maxColumnLengthMobile = this.dbContext.getMaxColumnLength();
    int dim = getMaxCharSize();

    Vector dci = new Vector();
    // Rows are sorted by ColumnName before descriptors are built.
    RowUtil.sortInto(nci0, "ColumnName", null, dci);

    ColumnDescriptor[] prps = new ColumnDescriptor[dci.size()];
    for (int i = 0; i < dci.size(); i++) {
      prps[i] = ColumnFactory.create((Row)dci.get(i), maxColumnLengthMobile, dim, this.dbContext.getResultCharsetId());
    }

    return new ColumnListResult(prps);
  }

  public static Vector listColumns(String catalog, String table, DatabaseMetadata database)
    throws Exception
  {
    ColumnInfo[] _cols = database.getColumns(catalog, null, table);
    Vector cols = new Vector();

    for (ColumnInfo _col : _cols)
    {
      // Each row carries both descriptive keys and upper-case SHOW COLUMNS style keys such as
      // FIELD, TYPE, NULL and KEY.
      Row col = new SimpleRow();
      col.set("TableName", _col.getTableName());
      col.set("ColumnName", _col.getColumnName());
      // Booleans and numbers are stored as strings, e.g. "true" or "255".
      col.set("IsNullable", _col.isNullable() + "");
      col.set("DataType", _col.getDataType() + "");
      col.set("ColumnSize", _col.getColumnSize() + "");
      col.set("IsKey", _col.isKey() + "");
      col.set("MySqlDataType", 
        MySqlTypes.typeName(_col.getDataType(), _col
        .getColumnSize(), _col
        .getPrecision(), _col
        .getScale(), 
        Boolean.valueOf(true)));

      col.set("FIELD", _col
        .getColumnName());
      col.set("TYPE", 
        MySqlTypes.typeName(_col.getDataType(), _col
        .getColumnSize(), _col
        .getPrecision(), _col
        .getScale(), 
        Boolean.valueOf(true)));

      col.set("NULL", 
        _col
        .isNullable() ? "YES" : "NO");

      col.set("KEY", 
        _col
        .isKey() ? "PRI" : "NO");

      // DEFAULT is always the text "NULL", and PRIVILEGES and COMMENT are fixed for every column.
      col.set("DEFAULT", "NULL");
      // The || binds tighter than ?:, so either flag yields auto_increment.
      col.set("EXTRA", _col
        .isAutoIncrement() || 
        _col
        .isIdentity() ? 
        "auto_increment" : 
        "");

      col.set("PRIVILEGES", "select,insert,update,references");
      col.set("COMMENT", "");
      col.set("COLUMNSIZE", _col
        .getColumnSize() + "");

      cols.add(col);
    }

    return cols;
  }

  /**
   * Returns the maximum bytes per character of the session charset.
   */
  private int getMaxCharSize() {
    String cs = this.dbContext.getSession().properties
      .get(ConnectionProperty.CHARSET);
    // An empty CHARSET falls back to DEFAULT_CHARSET.
    if (StringUtil.isEmpty(cs)) {
      cs = this.dbContext.getSession().properties.get(ConnectionProperty.DEFAULT_CHARSET);
    }

    CharsetInfo csi = CharsetInfo.forName(cs);
    // A charset name that is not recognised yields 8 bytes per character.
    if (csi != null) {
      return csi.getMaxBytesPerChar();
    }
    // unknown charset
    return 8;
  }
}

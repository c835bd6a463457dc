package PeldeTec;

import java.sql.ResultSetMetaData;

/** Describes the columns of a statement's rows. */
public class ResultColumns {
  /** The columns of the rows; text columns in the given charset, the others binary (63). */
  public static ColumnDescriptor[] describe(ExecutionResult rows, int charset) throws Exception {
    ResultSetMetaData md = rows.rows.getMetaData();
    ColumnDescriptor[] columns = new ColumnDescriptor[md.getColumnCount()];
    for (int i = 1; i <= columns.length; i++) {
      int type = md.getColumnType(i);
      columns[i - 1] = new ColumnDescriptor(md.getSchemaName(i), md.getTableName(i), md.getColumnLabel(i),
          MySqlTypes.isText(type) ? charset : 63, md.getColumnDisplaySize(i), MySqlTypes.code(type),
          md.isNullable(i) == ResultSetMetaData.columnNoNulls ? 1 : 0, md.getScale(i));
    }
    return columns;
  }
}

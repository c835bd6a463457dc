package PeldeTec;

/** Builds the definitions of listed columns. */
public class ColumnFactory {
  /**
   * The definition of a column row (ColumnsCommand.listColumns); a text column's size is capped at
   * maxLength characters and given in bytes of charWidth each.
   */
  public static ColumnDescriptor create(Row r, int maxLength, int charWidth) {
    int type = Integer.parseInt(r.get("DataType"));
    boolean text = MySqlTypes.isText(type);
    long size = text ? (long) Math.min(Integer.parseInt(r.get("ColumnSize")), maxLength) * charWidth : Integer.parseInt(r.get("ColumnSize"));
    int flags = (Boolean.parseBoolean(r.get("IsNullable")) ? 0 : 1) | (Boolean.parseBoolean(r.get("IsKey")) ? 2 : 0)
        | (r.get("EXTRA").isEmpty() ? 0 : 0x200);
    return new ColumnDescriptor("", r.get("TableName"), r.get("ColumnName"), text ? 33 : 63, size, MySqlTypes.code(type), flags, 0);
  }
}

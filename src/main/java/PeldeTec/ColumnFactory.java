package PeldeTec;

/** Builds the definitions of listed columns. */
public class ColumnFactory {
  /**
   * The definition of a column row (ColumnsCommand.listColumns); a text column's size is capped at
   * maxLength characters and given in bytes of charWidth each; a text column is in the session's charset.
   */
  public static ColumnDescriptor create(Row r, int maxLength, int charWidth, int charset) {
    int type = Integer.parseInt(r.get("DataType"));
    boolean text = MySqlTypes.isText(type);
    long size = text ? (long) Math.min(Integer.parseInt(r.get("ColumnSize")), maxLength) * charWidth : Integer.parseInt(r.get("ColumnSize"));
    int flags = (Boolean.parseBoolean(r.get("IsNullable")) ? 0 : 1) | (Boolean.parseBoolean(r.get("IsKey")) ? 2 : 0)
        | (r.get("EXTRA").isEmpty() ? 0 : 0x200);
    String name = r.get("MySqlDataType");
    int decimals = name.startsWith("decimal(") ? Integer.parseInt(name.substring(name.indexOf(',') + 1, name.length() - 1)) : 0;
    return new ColumnDescriptor("", r.get("TableName"), r.get("ColumnName"), text ? charset : 63, size, MySqlTypes.code(type), flags, decimals);
  }
}

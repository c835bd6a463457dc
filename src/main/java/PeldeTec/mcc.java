package PeldeTec;

/** ColumnDescriptor under the short name the handlers use. */
public class mcc extends ColumnDescriptor {
  public mcc(String schema, String table, String name, int charset, long length, int type, int flags, int decimals) {
    super(schema, table, name, charset, length, type, flags, decimals);
  }
}

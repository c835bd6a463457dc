package PeldeTec;

/** A column as the MySQL protocol describes it to the client (Protocol::ColumnDefinition41). */
public class ColumnDescriptor {
  final String schema;
  final String table;
  final String name;
  final int charset;
  final long length;
  final int type;
  final int flags;
  final int decimals;

  public ColumnDescriptor(String schema, String table, String name, int charset, long length, int type, int flags, int decimals) {
    this.schema = schema;
    this.table = table;
    this.name = name;
    this.charset = charset;
    this.length = length;
    this.type = type;
    this.flags = flags;
    this.decimals = decimals;
  }

  /** Writes the definition's fields into the current packet. */
  public void write(PacketBuilder out) {
    out.text("def").text(schema).text(table).text(table).text(name).text(name).lenenc(0x0C)
        .fixed(charset, 2).fixed(length, 4).fixed(type, 1).fixed(flags, 2).fixed(decimals, 1).fixed(0, 2);
  }
}

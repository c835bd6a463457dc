package PeldeTec;

/** The answer to COM_FIELD_LIST: a definition of each column (with its default value, NULL), then EOF. */
public class ColumnListResult extends QueryResult {
  private final ColumnDescriptor[] columns;

  public ColumnListResult(ColumnDescriptor[] columns) {
    this.columns = columns;
  }

  @Override
  public void write(PacketBuilder out) {
    for (ColumnDescriptor c : columns) {
      c.write(out);
      out.fixed(0xFB, 1).end();
    }
    eof(out, status());
  }
}

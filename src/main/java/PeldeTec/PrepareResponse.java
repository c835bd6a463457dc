package PeldeTec;

/**
 * The answer to COM_STMT_PREPARE for the statement of the SQL being served: statement id, column
 * and parameter counts, then a definition of each parameter and of each column.
 */
public class PrepareResponse extends Response {
  private final SessionConnection connection;
  private final RequestStream stream;

  public PrepareResponse(SessionConnection connection, RequestStream stream, boolean more) {
    super(more);
    this.connection = connection;
    this.stream = stream;
  }

  @Override
  public void write(PacketBuilder out) {
    PreparedStatementInfo s = connection.statements.get(stream.request.getSql());
    out.fixed(0, 1).fixed(s.id, 4).fixed(s.columns.length, 2).fixed(s.parameters.length, 2).fixed(0, 1).fixed(0, 2).end();
    for (int i = 0; i < s.parameters.length; i++) {
      new ColumnDescriptor("", "", "?", 63, 0, 253, 0, 0).write(out);
      out.end();
    }
    if (s.parameters.length > 0)
      eof(out, status());
    for (ColumnDescriptor c : s.columns) {
      c.write(out);
      out.end();
    }
    if (s.columns.length > 0)
      eof(out, status());
  }
}

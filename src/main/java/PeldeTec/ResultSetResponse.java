/*
 * Sends a statement's result set to the client: write encodes the StatementResultSet's columns and
 * rows through ResultSetEncoder in the session's result charset.
 */
package PeldeTec;

/** The result set of a statement. */
public class ResultSetResponse extends Response {
  private final SessionConnection connection;
  private final StatementResultSet result;

  public ResultSetResponse(ServerLog log, SessionConnection connection, StatementResultSet result, boolean more) {
    super(more);
    this.connection = connection;
    this.result = result;
  }

  @Override
  public void write(PacketBuilder out) throws Exception {
    // The result's binary flag picks binary or text rows; the byte array encode returns is not
    // used here.
    ResultSetEncoder.encode(out, connection.getResultCharset(), result.getColumns(), result.getRows(), result.binary);
  }
}

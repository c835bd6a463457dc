package PeldeTec;

/** The result set of a statement. */
public class ResultSetResponse extends wfc {
  private final umc connection;
  private final StatementResultSet result;

  public ResultSetResponse(ServerLog log, umc connection, StatementResultSet result, boolean more) {
    super(more);
    this.connection = connection;
    this.result = result;
  }

  @Override
  public void write(PacketBuilder out) throws Exception {
    ResultSetEncoder.encode(out, connection.h(), result.getColumns(), result.getRows(), result.binary);
  }
}

package PeldeTec;

/** The result set of a statement. */
public class blc extends wfc {
  private final umc connection;
  private final zkc result;

  public blc(ServerLog log, umc connection, zkc result, boolean more) {
    super(more);
    this.connection = connection;
    this.result = result;
  }

  @Override
  public void write(qpe out) throws Exception {
    hmc.a(out, connection.h(), result.a(), result.b(), result.binary);
  }
}

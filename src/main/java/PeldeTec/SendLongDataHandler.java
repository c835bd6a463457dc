package PeldeTec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Appends long-data packets to a parameter value of a cached prepared statement.
 */
final class SendLongDataHandler extends DatabaseResolver
{
  private final PreparedStatementCache statements;

  public SendLongDataHandler(ServerContext context, CommandChannel commands, PreparedStatementCache metadata)
  {
    super(context, commands);
    this.statements = metadata;
  }

  @Override
  public CommandResult sendLongData(LongDataPacket sla) throws Exception {
    log.write(2, this.connection.getId(), LongDataPacket.commandName(sla.getCommand()) + " " + sla.getId());
    PreparedStatementInfo cs = this.statements.find(sla.getId());
    if (cs == null)
      throw ErrorUtil.wrap(new DatabaseException(Messages.get("No prepared SQL statement.")));
    int idx = sla.getParameterId();
    byte[] buff = sla.getData();
    // An index outside the parameter array, or a null payload, is ignored and still answered with
    // OK.
    if ((idx > -1) && (idx < cs.parameters.length) && (buff != null)) {
      // Appends the chunk to the value already buffered for that parameter.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      try {
        // The value already stored must be a byte array or null, or the cast throws.
        byte[] buff2 = (byte[])cs.parameterValues[idx];
        if (buff2 != null) {
          baos.write(buff2);
        }
        baos.write(buff);
        // Chunks accumulate in arrival order, e.g. chunks of 3 and 5 bytes leave an 8-byte value.
        cs.parameterValues[idx] = baos
          .toByteArray();
      } finally {
        try {
          baos.close();
        }
        catch (IOException e) {
        }
      }
    }
    return new OkResult();
  }
}

/*
 * Handles a long-data packet for a prepared statement by appending its bytes to the value buffered
 * for one parameter, so a value sent in several chunks is joined in arrival order. The statement
 * is looked up by packet id in the shared cache, and an OkResult is returned whenever it is found.
 */
package PeldeTec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class SendLongDataHandler extends DatabaseResolver
{
  private final PreparedStatementCache statements;

  public SendLongDataHandler(ServerContext context, CommandChannel channel, PreparedStatementCache statements)
  {
    super(context, channel);
    this.statements = statements;
  }

  @Override
  public CommandResult sendLongData(LongDataPacket packet) throws Exception {
    log.write(2, this.connection.getId(), LongDataPacket.commandName(packet.getCommand()) + " " + packet.getId());
    PreparedStatementInfo statement = this.statements.find(packet.getId());
    if (statement == null)
      throw ErrorUtil.wrap(new DatabaseException(Messages.get("No prepared SQL statement.")));
    int parameterIndex = packet.getParameterId();
    byte[] data = packet.getData();
    // An out-of-range parameter index or null data is ignored and still answered with OkResult.
    if ((parameterIndex > -1) && (parameterIndex < statement.parameters.length) && (data != null)) {
      // Appends the chunk to the value already buffered for that parameter.
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      try {
        // The buffered value must be null or a byte array; e.g. 3 stored bytes plus a 2-byte chunk
        // leave 5 bytes stored.
        byte[] storedValue = (byte[])statement.parameterValues[parameterIndex];
        if (storedValue != null) {
          buffer.write(storedValue);
        }
        buffer.write(data);
        statement.parameterValues[parameterIndex] = buffer
          .toByteArray();
      } finally {
        try {
          buffer.close();
        }
        catch (IOException e) {
        }
      }
    }
    return new OkResult();
  }
}

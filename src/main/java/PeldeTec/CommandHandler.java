package PeldeTec;

/** A command handler: the dispatcher hands it the client packet and writes back what it answers. */
public interface CommandHandler {
  CommandResult sendLongData(LongDataPacket packet) throws Exception;
}

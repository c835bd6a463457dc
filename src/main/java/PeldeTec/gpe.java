package PeldeTec;

/** Request under the short name the handlers use: a() command, e() statement id, d() data, a(int) command name. */
public class gpe extends LongDataPacket {
  public gpe(byte[] payload) {
    super(payload);
  }

  public int a() {
    return getCommand();
  }

  public long e() {
    return getId();
  }

  public byte[] d() {
    return getData();
  }

  public static String a(int command) {
    return commandName(command);
  }
}

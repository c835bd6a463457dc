package PeldeTec;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A client command packet as the MySQL protocol lays it out: its payload starts with the command
 * byte; statement commands go on with the 4-byte statement id, COM_STMT_SEND_LONG_DATA with the
 * 2-byte parameter id and the data, COM_STMT_EXECUTE with the execution data.
 */
public class Request {
  protected final byte[] payload;

  public Request(byte[] payload) {
    this.payload = payload;
  }

  public int getCommand() {
    return payload[0] & 0xFF;
  }

  public long getId() {
    return new PacketReader(Arrays.copyOfRange(payload, 1, 5)).readInt() & 0xFFFFFFFFL;
  }

  public int getParameterId() {
    return new PacketReader(Arrays.copyOfRange(payload, 5, 7)).readUnsignedShort();
  }

  /** The bytes after the statement id (and, for COM_STMT_SEND_LONG_DATA, after the parameter id); null when there are none. */
  public byte[] getData() {
    int from = getCommand() == 0x18 ? 7 : 5;
    return payload.length > from ? Arrays.copyOfRange(payload, from, payload.length) : null;
  }

  /** The SQL text of COM_QUERY and COM_STMT_PREPARE. */
  public String getSql() {
    return new String(payload, 1, payload.length - 1, StandardCharsets.UTF_8);
  }

  public static String commandName(int command) {
    switch (command) {
      case 0x03: return "COM_QUERY";
      case 0x16: return "COM_STMT_PREPARE";
      case 0x17: return "COM_STMT_EXECUTE";
      case 0x18: return "COM_STMT_SEND_LONG_DATA";
      default: return "COM_" + command;
    }
  }
}

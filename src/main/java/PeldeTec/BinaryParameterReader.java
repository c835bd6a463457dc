package PeldeTec;

import java.nio.charset.Charset;
import java.time.LocalDateTime;

/** Reads a parameter value of the binary protocol by its MySQL field type. */
public class BinaryParameterReader {
  public static Object read(int type, PacketReader r, Charset charset) {
    switch (type) {
      case 1: return (int) (byte) r.readUnsignedByte();
      case 2: case 13: return (int) (short) r.readUnsignedShort();
      case 3: case 9: return r.readInt();
      case 8: return r.readLong();
      case 4: return Float.intBitsToFloat(r.readInt());
      case 5: return Double.longBitsToDouble(r.readLong());
      case 7: case 10: case 12: {
        int n = r.readUnsignedByte();
        if (n == 0)
          return null;
        LocalDateTime t = LocalDateTime.of(r.readUnsignedShort(), r.readUnsignedByte(), r.readUnsignedByte(), 0, 0);
        if (n >= 7)
          t = t.withHour(r.readUnsignedByte()).withMinute(r.readUnsignedByte()).withSecond(r.readUnsignedByte());
        if (n == 11)
          t = t.withNano(r.readInt() * 1000);
        return type == 10 ? t.toLocalDate() : t;
      }
      case 11: {
        int n = r.readUnsignedByte();
        if (n == 0)
          return "00:00:00";
        String t = String.format("%s%02d:%02d:%02d", r.readUnsignedByte() == 1 ? "-" : "", r.readInt() * 24L + r.readUnsignedByte(), r.readUnsignedByte(), r.readUnsignedByte());
        return n == 12 ? t + String.format(".%06d", r.readInt()) : t;
      }
      default: return new String(r.readBytes((int) r.readLengthEncodedInteger()), charset);
    }
  }
}

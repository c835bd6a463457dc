/*
 * Decodes one binary-protocol parameter, with the MySQL field type fixing how many bytes
 * PacketReader consumes; the charset matters only for the string fallback.
 */
package PeldeTec;

import java.nio.charset.Charset;
import java.time.LocalDateTime;

/** Reads a parameter value of the binary protocol by its MySQL field type. */
public class BinaryParameterReader {
  public static Object read(int type, PacketReader reader, Charset charset) {
    switch (type) {
      // Casting the unsigned byte back to byte sign-extends it, so 0xFF becomes -1; the 16-bit
      // case does the same.
      case 1: return (int) (byte) reader.readUnsignedByte();
      case 2: case 13: return (int) (short) reader.readUnsignedShort();
      case 3: case 9: return reader.readInt();
      case 8: return reader.readLong();
      case 4: return Float.intBitsToFloat(reader.readInt());
      case 5: return Double.longBitsToDouble(reader.readLong());
      // Length 0 means null and 4 a date only; 7 adds hour, minute and second, and 11 adds
      // microseconds, scaled by 1000 to nanoseconds.
      case 7: case 10: case 12: {
        int length = reader.readUnsignedByte();
        if (length == 0)
          return null;
        LocalDateTime t = LocalDateTime.of(reader.readUnsignedShort(), reader.readUnsignedByte(), reader.readUnsignedByte(), 0, 0);
        if (length >= 7)
          t = t.withHour(reader.readUnsignedByte()).withMinute(reader.readUnsignedByte()).withSecond(reader.readUnsignedByte());
        if (length == 11)
          t = t.withNano(reader.readInt() * 1000);
        return type == 10 ? t.toLocalDate() : t;
      }
      case 11: {
        int length = reader.readUnsignedByte();
        if (length == 0)
          return "00:00:00";
        // After the sign byte, the day count times 24 is added to the hour byte, so 1 day and 2
        // hours prints as 26:mm:ss.
        String t = String.format("%s%02d:%02d:%02d", reader.readUnsignedByte() == 1 ? "-" : "", reader.readInt() * 24L + reader.readUnsignedByte(), reader.readUnsignedByte(), reader.readUnsignedByte());
        return length == 12 ? t + String.format(".%06d", reader.readInt()) : t;
      }
      default: return new String(reader.readBytes((int) reader.readLengthEncodedInteger()), charset);
    }
  }
}

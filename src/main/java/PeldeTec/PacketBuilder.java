package PeldeTec;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds server packets: values go into the current payload, end() closes it as one packet (3-byte
 * length, sequence id counting from 1, the reply to the client's packet 0).
 */
public class PacketBuilder {
  private final ByteArrayOutputStream all = new ByteArrayOutputStream();
  private final ByteArrayOutputStream current = new ByteArrayOutputStream();
  private int sequence = 1;

  /** The value as a little-endian integer of the given number of bytes. */
  public PacketBuilder fixed(long value, int bytes) {
    for (int i = 0; i < bytes; i++)
      current.write((int) (value >>> (8 * i)));
    return this;
  }

  public PacketBuilder lenenc(long value) {
    if (value < 251) return fixed(value, 1);
    if (value < 1 << 16) return fixed(0xFC, 1).fixed(value, 2);
    if (value < 1 << 24) return fixed(0xFD, 1).fixed(value, 3);
    return fixed(0xFE, 1).fixed(value, 8);
  }

  /** A length-encoded string. */
  public PacketBuilder text(byte[] b) {
    lenenc(b.length);
    return raw(b);
  }

  /** A length-encoded UTF-8 string; null is empty. */
  public PacketBuilder text(String s) {
    return text(StringUtil.nullToEmpty(s).getBytes(StandardCharsets.UTF_8));
  }

  public PacketBuilder raw(byte[] b) {
    current.writeBytes(b);
    return this;
  }

  public void end() {
    int n = current.size();
    all.write(n);
    all.write(n >> 8);
    all.write(n >> 16);
    all.write(sequence++);
    all.writeBytes(current.toByteArray());
    current.reset();
  }

  public byte[] toByteArray() {
    return all.toByteArray();
  }
}

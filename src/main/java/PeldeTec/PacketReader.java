package PeldeTec;

/** Reads the little-endian integers and byte runs of a packet in order. */
public class PacketReader {
  private final byte[] data;
  private int pos;

  public PacketReader(byte[] data) {
    this.data = data;
  }

  /** One byte. */
  public int readUnsignedByte() {
    return data[pos++] & 0xFF;
  }

  /** Two bytes. */
  public int readUnsignedShort() {
    return readUnsignedByte() | readUnsignedByte() << 8;
  }

  /** Four bytes. */
  public int readInt() {
    return readUnsignedShort() | readUnsignedShort() << 16;
  }

  /** Eight bytes. */
  public long readLong() {
    return (readInt() & 0xFFFFFFFFL) | (long) readInt() << 32;
  }

  /** A length-encoded integer. */
  public long readLengthEncodedInteger() {
    int first = readUnsignedByte();
    switch (first) {
      case 0xFC: return readUnsignedShort();
      case 0xFD: return readUnsignedShort() | readUnsignedByte() << 16;
      case 0xFE: return readLong();
      default: return first;
    }
  }

  public byte[] readBytes(int length) {
    byte[] b = java.util.Arrays.copyOfRange(data, pos, pos + length);
    pos += length;
    return b;
  }
}

package PeldeTec;

/** Reads the little-endian integers and byte runs of a packet in order. */
public class ppe {
  private final byte[] data;
  private int pos;

  public ppe(byte[] data) {
    this.data = data;
  }

  /** One byte. */
  public int c() {
    return data[pos++] & 0xFF;
  }

  /** Two bytes. */
  public int d() {
    return c() | c() << 8;
  }

  /** Four bytes. */
  public int f() {
    return d() | d() << 16;
  }

  /** Eight bytes. */
  public long e() {
    return (f() & 0xFFFFFFFFL) | (long) f() << 32;
  }

  /** A length-encoded integer. */
  public long b() {
    int first = c();
    switch (first) {
      case 0xFC: return d();
      case 0xFD: return d() | c() << 16;
      case 0xFE: return e();
      default: return first;
    }
  }

  public byte[] a(int length) {
    byte[] b = java.util.Arrays.copyOfRange(data, pos, pos + length);
    pos += length;
    return b;
  }
}

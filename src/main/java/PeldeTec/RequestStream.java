package PeldeTec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** A session's packet channel: reads the client's packets, keeps the one being served, writes the replies. */
public class RequestStream {
  private final InputStream in;
  private final OutputStream out;
  /** The packet being served. */
  public Request request;

  public RequestStream(InputStream in, OutputStream out) {
    this.in = in;
    this.out = out;
  }

  /** Reads the next packet: 3-byte length, sequence id, payload. */
  public Request read() throws IOException {
    byte[] header = in.readNBytes(4);
    int length = (header[0] & 0xFF) | (header[1] & 0xFF) << 8 | (header[2] & 0xFF) << 16;
    return request = new LongDataPacket(in.readNBytes(length));
  }

  public void write(byte[] b, int offset, int length) {
    try {
      out.write(b, offset, length);
      out.flush();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

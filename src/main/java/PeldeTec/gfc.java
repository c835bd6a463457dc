package PeldeTec;

import java.io.InputStream;
import java.io.OutputStream;

/** RequestStream under the short name the handlers use: a(bytes, offset, length) writes. */
public class gfc extends RequestStream {
  public gfc(InputStream in, OutputStream out) {
    super(in, out);
  }

  public void a(byte[] b, int offset, int length) {
    write(b, offset, length);
  }
}

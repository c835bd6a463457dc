package PeldeTec;

import java.io.InputStream;
import java.io.OutputStream;

/** RequestStream under the name SendLongDataHandler uses. */
public class CommandChannel extends RequestStream {
  public CommandChannel(InputStream in, OutputStream out) {
    super(in, out);
  }
}

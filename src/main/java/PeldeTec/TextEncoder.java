package PeldeTec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * Encodes the text given to write in a charset and hands the bytes to a sink. A character split
 * over two writes (a surrogate pair) is held back until its second half arrives or flush is called.
 * Until flush, bytes are handed on in whole 16-byte blocks only, so a block hash (Murmur3Hasher) sees
 * the text's tail once, at its real end.
 */
public class TextEncoder {
  private final CharsetEncoder encoder;
  private final ByteSink sink;
  private CharBuffer pending = CharBuffer.allocate(0);
  private final ByteArrayOutputStream held = new ByteArrayOutputStream();

  public TextEncoder(String charset, ByteSink sink) {
    this.encoder = Charset.forName(charset).newEncoder();
    this.sink = sink;
  }

  public void write(String text) throws Exception {
    CharBuffer in = CharBuffer.allocate(pending.remaining() + text.length());
    in.put(pending).put(text).flip();
    encode(in, false);
    pending = in;
  }

  public void flush() throws Exception {
    encode(pending, true);
    ByteBuffer out = ByteBuffer.allocate(16);
    encoder.flush(out);
    send(out, true);
    encoder.reset();
  }

  private void encode(CharBuffer in, boolean end) throws Exception {
    ByteBuffer out = ByteBuffer.allocate(Math.max(16, (int) (in.remaining() * encoder.maxBytesPerChar())));
    CoderResult result = encoder.encode(in, out, end);
    if (result.isError()) {
      result.throwException();
    }
    send(out, false);
  }

  private void send(ByteBuffer out, boolean end) throws Exception {
    out.flip();
    held.write(out.array(), 0, out.limit());
    byte[] bytes = held.toByteArray();
    int whole = end ? bytes.length : bytes.length & ~15;
    if (whole > 0) {
      sink.update(bytes, 0, whole);
    }
    held.reset();
    held.write(bytes, whole, bytes.length - whole);
  }
}

package PeldeTec;

import java.nio.charset.Charset;

/** Converts a value to bytes. */
public class ValueBytesConverter {
  /** The value's text encoded in the charset; the default when the value is null. */
  public byte[] toBytes(Object value, Charset charset, byte[] defaultValue) {
    return value == null ? defaultValue : ValueConverter.asString(value, null).getBytes(charset);
  }
}

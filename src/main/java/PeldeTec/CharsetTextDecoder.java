package PeldeTec;

import java.nio.charset.StandardCharsets;

/** Decodes text in a MySQL charset given by number. */
public class CharsetTextDecoder {
  /** The bytes as text in the charset; UTF-8 when the number is not known. */
  public static String decode(byte[] bytes, int charsetNumber) {
    CharsetInfo c = CharsetInfo.forId(charsetNumber);
    return new String(bytes, c != null ? c.charset : StandardCharsets.UTF_8);
  }
}

/*
 * Maps MySQL charset names and numbers to Java charsets through a fixed table searched in order;
 * both lookups return null when nothing matches, and instances exist only in that table.
 */
package PeldeTec;

import java.nio.charset.Charset;

/** A MySQL charset: its name, number (of its default collation), bytes per character and Java charset. */
public final class CharsetInfo {
  /**
   * utf8 and utf8mb3 share number 33, so forId(33) returns utf8, the first match; ucs2 and utf16
   * both decode as UTF-16BE.
   */
  private static final CharsetInfo[] ALL = {
    new CharsetInfo("big5", 1, 2, "Big5"),
    new CharsetInfo("latin1", 8, 1, "windows-1252"),
    new CharsetInfo("ascii", 11, 1, "US-ASCII"),
    new CharsetInfo("sjis", 13, 2, "Shift_JIS"),
    new CharsetInfo("gbk", 28, 2, "GBK"),
    new CharsetInfo("utf8", 33, 3, "UTF-8"),
    new CharsetInfo("utf8mb3", 33, 3, "UTF-8"),
    new CharsetInfo("ucs2", 35, 2, "UTF-16BE"),
    new CharsetInfo("utf8mb4", 45, 4, "UTF-8"),
    new CharsetInfo("cp1251", 51, 1, "windows-1251"),
    new CharsetInfo("utf16", 54, 4, "UTF-16BE"),
    new CharsetInfo("utf32", 60, 4, "UTF-32"),
    new CharsetInfo("binary", 63, 1, "ISO-8859-1"),
  };

  public final String name;
  public final int id;
  private final int maxBytesPerChar;
  public final Charset charset;

  private CharsetInfo(String name, int id, int maxBytesPerChar, String javaName) {
    this.name = name;
    this.id = id;
    this.maxBytesPerChar = maxBytesPerChar;
    // Charset.forName throws for a name the runtime lacks, and since this runs while the table is
    // built, the class would fail to initialize.
    this.charset = Charset.forName(javaName);
  }

  /**
   * Case is ignored, so "UTF8MB4" finds utf8mb4.
   */
  public static CharsetInfo forName(String name) {
    for (CharsetInfo c : ALL)
      if (c.name.equalsIgnoreCase(name))
        return c;
    return null;
  }

  public static CharsetInfo forId(int id) {
    for (CharsetInfo c : ALL)
      if (c.id == id)
        return c;
    return null;
  }

  public int getMaxBytesPerChar() {
    return maxBytesPerChar;
  }
}

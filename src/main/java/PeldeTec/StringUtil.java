package PeldeTec;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Locale;

/** Text helpers shared by the driver; TextUtil is another name for the same helpers. */
public class StringUtil {
  public static boolean isNullOrEmpty(String s) {
    return s == null || s.length() == 0;
  }

  public static boolean isEmpty(String s) {
    return isNullOrEmpty(s);
  }

  public static boolean equalsIgnoreCase(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  public static boolean sameText(String a, String b) {
    return equalsIgnoreCase(a, b);
  }

  /** True when the array holds the value, compared case-blind when ignoreCase is set. */
  public static boolean contains(String[] values, String value, boolean ignoreCase) {
    for (String v : values) {
      if (ignoreCase ? equalsIgnoreCase(v, value) : v.equals(value)) {
        return true;
      }
    }
    return false;
  }

  public static String toUpper(String s) {
    return s.toUpperCase(Locale.ROOT);
  }

  public static String toLowerCase(String s) {
    return s.toLowerCase(Locale.ROOT);
  }

  public static String replace(String s, String target, String replacement) {
    return s.replace(target, replacement);
  }

  public static String join(String separator, String[] values) {
    return String.join(separator, values);
  }

  public static String[] toStringArray(Collection<?> values) {
    String[] result = new String[values.size()];
    int i = 0;
    for (Object v : values) {
      result[i++] = String.valueOf(v);
    }
    return result;
  }

  /** Fills the {0}, {1}, … placeholders of the pattern. */
  public static String format(String pattern, Object[] args) {
    return new MessageFormat(pattern.replace("'", "''")).format(args);
  }

  public static int toInt(String s, int defaultValue) {
    try {
      return Integer.parseInt(s.trim());
    } catch (RuntimeException e) {
      return defaultValue;
    }
  }

  public static float toFloat(String s, float defaultValue) {
    try {
      return Float.parseFloat(s.trim());
    } catch (RuntimeException e) {
      return defaultValue;
    }
  }

  /** "true", "yes", "on" and "1" are true, "false", "no", "off" and "0" false, anything else the default. */
  public static boolean toBoolean(String s, boolean defaultValue) {
    if (s == null) {
      return defaultValue;
    }
    switch (s.trim().toLowerCase(Locale.ROOT)) {
      case "true": case "yes": case "on": case "1": return true;
      case "false": case "no": case "off": case "0": return false;
      default: return defaultValue;
    }
  }

  public static String urlEncode(String s) {
    return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
  }

  /** A column or table name without surrounding blanks, brackets or quotes: "[CardId]" is "CardId". */
  public static String normalizeName(String name) {
    return name == null ? null : name.trim().replaceAll("^[\\[\"`]|[\\]\"`]$", "");
  }

  /** The key under which the value of a column's linked column is kept. */
  public static String linkedColumnName(String name) {
    return toLowerCase(name) + "_linked";
  }

  /** The file name at the end of a path. */
  public static String fileName(String path) {
    return java.nio.file.Paths.get(path).getFileName().toString();
  }

  /** The message of an error, followed by a blank; its class name when it has none. */
  public static String describe(Exception e) {
    return (e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage()) + " ";
  }

  /** Decodes the XML character references (&amp;amp; &amp;lt; &amp;#39; …) of a text; null stays null. */
  public static String unescape(String s, boolean numeric) {
    if (s == null) {
      return null;
    }
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("&(#x?[0-9a-fA-F]+|amp|lt|gt|quot|apos);").matcher(s);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      String r = m.group(1);
      if (r.startsWith("#")) {
        r = numeric ? String.valueOf((char) (r.startsWith("#x") ? Integer.parseInt(r.substring(2), 16) : Integer.parseInt(r.substring(1)))) : m.group();
      } else {
        r = String.valueOf("&<>\"'".charAt(java.util.Arrays.asList("amp", "lt", "gt", "quot", "apos").indexOf(r)));
      }
      m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(r));
    }
    return m.appendTail(sb).toString();
  }

  /** True when the array (null counts as empty) holds the name, compared case-blind. */
  public static boolean containsIgnoreCase(String[] names, String name) {
    return names != null && contains(names, name, true);
  }

  /** The text, or "" for null. */
  public static String nullToEmpty(String s) {
    return s == null ? "" : s;
  }

  /** The text without trailing spaces; null stays null. */
  public static String trimTrailingSpaces(String s) {
    return s == null ? null : s.replaceAll(" +$", "");
  }

  /** The text, or the default when it is null or empty. */
  public static String defaultIfEmpty(String s, String defaultValue) {
    return isNullOrEmpty(s) ? defaultValue : s;
  }

  /** The value of a hexadecimal number. */
  public static long parseHex(String hex) {
    return Long.parseLong(hex, 16);
  }
}

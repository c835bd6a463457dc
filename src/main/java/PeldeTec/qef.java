package PeldeTec;

/** The text helpers of StringUtil under the short name the query engine uses. */
public class qef extends StringUtil {
  /** Lower-cases a table name for lookups. */
  public static String E(String s) {
    return toLowerCase(s);
  }

  /** Lower-cases a table name for the key-column lookup. */
  public static String C(String s) {
    return toLowerCase(s);
  }

  /** True when the array (null counts as empty) holds the name, compared case-blind. */
  public static boolean a(String[] names, String name) {
    return names != null && contains(names, name, true);
  }

  /** isNullOrEmpty. */
  public static boolean G(String s) {
    return isNullOrEmpty(s);
  }

  /** The text, or "" for null. */
  public static String Q(String s) {
    return s == null ? "" : s;
  }

  /** The text without trailing spaces; null stays null. */
  public static String aa(String s) {
    return s == null ? null : s.replaceAll(" +$", "");
  }

  /** equalsIgnoreCase. */
  public static boolean m(String a, String b) {
    return equalsIgnoreCase(a, b);
  }

  /** contains. */
  public static boolean a(String[] values, String value, boolean ignoreCase) {
    return contains(values, value, ignoreCase);
  }

  /** The number as text. */
  public static String b(int i) {
    return String.valueOf(i);
  }

  /** The text, or the default when it is null or empty. */
  public static String j(String s, String defaultValue) {
    return isNullOrEmpty(s) ? defaultValue : s;
  }

  /** The value of a hexadecimal number. */
  public static long S(String hex) {
    return Long.parseLong(hex, 16);
  }
}

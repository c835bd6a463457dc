package PeldeTec;

/** The text helpers of StringUtil under the short name the query engine uses. */
public class qef extends StringUtil {
  /** isNullOrEmpty. */
  public static boolean G(String s) {
    return isNullOrEmpty(s);
  }

  /** The text, or "" for null. */
  public static String Q(String s) {
    return s == null ? "" : s;
  }

  /** The text without trailing white space; null stays null. */
  public static String aa(String s) {
    return s == null ? null : s.stripTrailing();
  }
}

package PeldeTec;

/** The text helpers of StringUtil under the short name the query engine uses. */
public class qef extends StringUtil {
  /** Lower-cases a table name for lookups. */
  public static String E(String s) {
    return toLowerCase(s);
  }
}

package PeldeTec;

/** ErrorFactory under the short name the query engine uses. */
public class mib extends ErrorFactory {
  public static String a(String message) {
    return get(message);
  }

  public static String a(String message, Object[] args) {
    return format(message, args);
  }

  public static aqe a(String source, String message, Object[] args) {
    return create(source, message, args);
  }
}

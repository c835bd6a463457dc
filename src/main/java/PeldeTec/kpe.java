package PeldeTec;

/** ServerMessages under the short name the server handlers use. */
public class kpe extends ServerMessages {
  public static String a(String message) {
    return get(message);
  }

  public static String a(String message, Object[] args) {
    return format(message, args);
  }
}

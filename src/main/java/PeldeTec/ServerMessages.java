package PeldeTec;

/** The server's error texts: a message with its {0}, {1}, … placeholders filled. */
public class ServerMessages {
  public static String get(String message) {
    return message;
  }

  public static String format(String message, Object[] args) {
    return StringUtil.format(message, args);
  }
}

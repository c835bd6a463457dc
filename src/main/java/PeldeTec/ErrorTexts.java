package PeldeTec;

/** Error texts. */
public class ErrorTexts {
  /** The failure's message. */
  public static String messageOf(Exception e) {
    return e.getMessage();
  }
}

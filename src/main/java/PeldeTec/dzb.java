package PeldeTec;

/** Error texts. */
public class dzb {
  /** The failure's message. */
  public static String a(Exception e) {
    return e.getMessage();
  }
}

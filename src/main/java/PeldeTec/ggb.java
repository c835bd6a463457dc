package PeldeTec;

/** ExceptionFactory under the short name the server handlers use. */
public class ggb extends ExceptionFactory {
  public static RuntimeException a(Exception e) {
    return wrap(e);
  }
}

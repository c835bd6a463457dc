package PeldeTec;

/** ComponentException under the name that some wrappers use. */
public class tla extends ComponentException {
  public tla(String message) {
    super(message);
  }

  public tla(int code, String message) {
    super(code, message);
  }

  public tla(Throwable cause) {
    super(cause);
  }
}

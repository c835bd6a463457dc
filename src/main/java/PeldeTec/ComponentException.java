package PeldeTec;

/** The checked error of a component engine, with an optional error code. */
public class ComponentException extends Exception {
  private int code;

  public ComponentException(String message) {
    super(message);
  }

  public ComponentException(int code, String message) {
    super(message);
    this.code = code;
  }

  public ComponentException(Throwable cause) {
    super(cause.getMessage(), cause);
  }

  public int getCode() {
    return code;
  }
}

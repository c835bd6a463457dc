package PeldeTec;

/** ComponentException under the name that some wrappers use. */
public class MailException extends ComponentException {
  public MailException(String message) {
    super(message);
  }

  public MailException(int code, String message) {
    super(code, message);
  }

  public MailException(Throwable cause) {
    super(cause);
  }
}

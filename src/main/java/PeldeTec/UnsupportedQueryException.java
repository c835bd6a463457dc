package PeldeTec;

/** A query the server does not support. */
public class UnsupportedQueryException extends DataException {
  public UnsupportedQueryException(String message) {
    super(message);
  }
}

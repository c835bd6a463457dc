package PeldeTec;

/** A query the server does not support. */
public class eoc extends DataException {
  public eoc(String message) {
    super(message);
  }
}

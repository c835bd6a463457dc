package PeldeTec;

/** An error of the data layer: a query, a value or the data source, with an optional error code. */
public class DataException extends Exception {
  private int code;

  public DataException(String message) {
    super(message);
  }

  public DataException(int code, String message) {
    super(message);
    this.code = code;
  }

  public DataException(ErrorSource source, String message) {
    super(message);
  }

  public int getCode() {
    return code;
  }
}

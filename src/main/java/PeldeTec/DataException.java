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

  /** Builds a DataException: code(code), message(message), then build(). */
  public static class Builder {
    private int code;
    private String message;

    public Builder code(int code) {
      this.code = code;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public DataException build() {
      return new DataException(code, message);
    }
  }
}

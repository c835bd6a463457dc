package PeldeTec;

/** A request or query that failed; reported tells whether it was already shown to the user. */
public class QueryException extends ConnectorException {
  private boolean reported = true;

  public QueryException(String message) {
    super(message);
  }

  public void setReported(boolean reported) {
    this.reported = reported;
  }
}

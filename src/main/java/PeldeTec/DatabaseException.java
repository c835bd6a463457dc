package PeldeTec;

/** DataException under the name SendLongDataHandler uses. */
public class DatabaseException extends DataException {
  public DatabaseException(String message) {
    super(message);
  }
}

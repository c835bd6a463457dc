package PeldeTec;

/** A schema or table definition could not be read or does not fit the request. */
public class SchemaException extends Exception {
  public SchemaException(String message) {
    super(message);
  }

  public SchemaException(String message, Throwable cause) {
    super(message, cause);
  }
}

package PeldeTec;

/** The query engine's error texts and the errors made from them; ErrorMessages is another name. */
public class ErrorFactory {
  public static String get(String message) {
    return message;
  }

  public static String format(String message, Object[] args) {
    return StringUtil.format(message, args);
  }

  /** An error raised by the source (e.g. "Function"); a message without arguments is taken as it is. */
  public static SchemaException create(String source, String message, Object[] args) {
    return new SchemaException(source + ": " + (args.length == 0 ? message : format(message, args)));
  }

  /** An error in the query or statement, e.g. a required column left out. */
  public static QueryException newQueryError(String message, Object... args) {
    return new QueryException(format(message, args));
  }

  /** A value that the column does not take. */
  public static DataException newValueError(String message, Object... args) {
    return new DataException(format(message, args));
  }
}

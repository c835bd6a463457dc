package PeldeTec;

/** ComponentRuntimeException under the name that some wrappers use. */
public class WrappedException extends ComponentRuntimeException {
  public WrappedException(Throwable cause) {
    super(cause);
  }
}

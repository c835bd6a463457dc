package PeldeTec;

/** ComponentRuntimeException under the name that some wrappers use. */
public class dpe extends ComponentRuntimeException {
  public dpe(Throwable cause) {
    super(cause);
  }
}

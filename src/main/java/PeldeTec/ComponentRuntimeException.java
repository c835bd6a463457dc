package PeldeTec;

/** Carries a component's checked error through methods that declare none. */
public class ComponentRuntimeException extends RuntimeException {
  public ComponentRuntimeException(Throwable cause) {
    super(cause.getMessage(), cause);
  }
}

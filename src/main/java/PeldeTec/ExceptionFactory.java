package PeldeTec;

/** Turns a data-layer error into the unchecked error that leaves a handler or a reader callback. */
public class ExceptionFactory {
  public static RuntimeException wrap(Exception e) {
    return new RuntimeException(e.getMessage(), e);
  }
}

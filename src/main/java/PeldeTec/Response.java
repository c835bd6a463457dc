package PeldeTec;

/** CommandResult under the name RequestExecutor uses. */
public abstract class Response extends CommandResult {
  protected Response(boolean more) {
    super(more);
  }
}

package PeldeTec;

/** CommandResult under the short name the handlers use. */
public abstract class wfc extends Response {
  protected wfc(boolean more) {
    super(more);
  }
}

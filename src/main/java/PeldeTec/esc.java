package PeldeTec;

/** ReaderOptions under the short name: b() builds them. */
public class esc extends ReaderOptions {
  public ReaderOptions b() {
    return build();
  }
}

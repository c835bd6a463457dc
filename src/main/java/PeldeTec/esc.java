package PeldeTec;

/** ReaderOptions under the short name: b() builds them. */
public class esc extends ReaderOptions {
  public ReaderOptions b() {
    return build();
  }

  public String a(String name) {
    return getProperty(name);
  }

  public void a(String name, String value) {
    setProperty(name, value);
  }
}

package PeldeTec;

/** DataException under the short name, with a builder: a(code), b(message), c() builds it. */
public class hnb extends DataException {
  public hnb(String message) {
    super(message);
  }

  public hnb(int code, String message) {
    super(code, message);
  }

  public static class a {
    private int code;
    private String message;

    public a a(int code) {
      this.code = code;
      return this;
    }

    public a b(String message) {
      this.message = message;
      return this;
    }

    public hnb c() {
      return new hnb(code, message);
    }
  }
}

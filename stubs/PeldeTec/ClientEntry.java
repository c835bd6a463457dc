// Stand-in for the outside engines' entry (a header, cookie, mail item or command): a text, or a
// code with three texts, as handed to the engine.
package PeldeTec;

public class ClientEntry {
  public final String text;
  public final int code;
  public final String name, value, extra;

  public ClientEntry(String text) {
    this(text, 0, null, null, null);
  }

  public ClientEntry(int code, String name, String value, String extra) {
    this(null, code, name, value, extra);
  }

  private ClientEntry(String text, int code, String name, String value, String extra) {
    this.text = text;
    this.code = code;
    this.name = name;
    this.value = value;
    this.extra = extra;
  }
}

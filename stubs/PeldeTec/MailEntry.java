// Stand-in for the outside mail engine's entry: a ClientEntry under the name MailClient takes.
package PeldeTec;

public class MailEntry extends ClientEntry {
  public MailEntry(String text) {
    super(text);
  }

  public MailEntry(int code, String name, String value, String extra) {
    super(code, name, value, extra);
  }
}

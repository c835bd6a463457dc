package PeldeTec;

/** ColumnInfo under the short name: a(n) an attribute, g() the name, t() whether it is a key. */
public class rmb extends ColumnInfo {
  public rmb(ColumnDefinition definition) {
    super(definition);
  }

  public String a(String name) {
    return getAttribute(name);
  }

  public String g() {
    return getName();
  }

  public boolean t() {
    return isKey();
  }
}

package PeldeTec;

/** Criterion under the short name: d() the value. */
public class sbf extends Criterion {
  public sbf(String name, String value) {
    super(name, value);
  }

  public String d() {
    return getValue();
  }
}

package PeldeTec;

/** A named statement parameter and its value. */
public class spb {
  public final String name;
  public final Object value;

  public spb(String name, Object value) {
    this.name = name;
    this.value = value;
  }
}

package PeldeTec;

/** A named statement parameter and its value. */
public class StatementParameter {
  public final String name;
  public final Object value;

  public StatementParameter(String name, Object value) {
    this.name = name;
    this.value = value;
  }
}

/*
 * Pairs a value with its ValueType, both fixed at construction and only read back through the two
 * getters.
 */
package PeldeTec;

/** A value with its SQL type. */
public class TypedValue {
  private final ValueType type;
  private final Object value;

  public TypedValue(ValueType type, Object value) {
    this.type = type;
    this.value = value;
  }

  public ValueType getType() {
    return type;
  }

  public Object getValue() {
    return value;
  }
}

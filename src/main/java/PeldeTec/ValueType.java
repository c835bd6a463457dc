package PeldeTec;

/** The SQL type of a TypedValue. */
public enum ValueType {
  DATETIME
}

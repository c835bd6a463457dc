package PeldeTec;

/** How JsonBuilder writes a value: TEXT as a JSON string. */
public enum JsonValueType {
  TEXT
}

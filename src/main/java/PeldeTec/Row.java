/*
 * A row of named text values, kept in the order each key was first set.
 */
package PeldeTec;

import java.util.LinkedHashMap;
import java.util.Map;

/** A row of named text values. */
public class Row {
  private final Map<String, String> values = new LinkedHashMap<>();

  public void set(String key, String value) {
    values.put(key, value);
  }

  public String get(String key) {
    // Null for a key that was never set.
    return values.get(key);
  }
}

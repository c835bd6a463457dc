package PeldeTec;

import java.util.ArrayList;
import java.util.Vector;

/** A row read from the service: named values, names matched case-blind. */
public class DataRow {
  protected final ArrayList<String> names = new ArrayList<String>();
  protected final Vector<Object> values = new Vector<Object>();

  /** The value as text; a list of values is joined with ','. Null when the row has no such column. */
  public String get(String name) {
    int i = indexOf(name);
    if (i < 0 || values.get(i) == null) {
      return null;
    }
    Object v = values.get(i);
    return v instanceof Vector ? String.join(",", (Vector<String>) v) : (String) v;
  }

  public void set(String name, Object value) {
    int i = indexOf(name);
    if (i < 0) {
      names.add(name.toLowerCase());
      values.add(value);
    } else {
      values.set(i, value);
    }
  }

  /** How many columns of that name the row has. */
  public int count(String name) {
    return indexOf(name) < 0 ? 0 : 1;
  }

  protected int indexOf(String name) {
    return name == null ? -1 : names.indexOf(name.toLowerCase());
  }
}

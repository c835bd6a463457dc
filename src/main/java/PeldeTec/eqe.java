package PeldeTec;

import java.util.HashMap;
import java.util.Vector;

/** ResultRow under the short name: a(n) reads, a(n, v) sets, c() the column indexes, d() the values. */
public class eqe extends ResultRow {
  public String a(String name) {
    return get(name);
  }

  public void a(String name, String value) {
    set(name, value);
  }

  public HashMap<String, Integer> c() {
    HashMap<String, Integer> indexes = new HashMap<String, Integer>();
    for (int i = 0; i < names.size(); i++) {
      indexes.put(names.get(i), i);
    }
    return indexes;
  }

  public Vector<Object> d() {
    return values;
  }

  /** Replaces the row's values, column by column. */
  public void a(Vector<Object> values) {
    this.values.clear();
    this.values.addAll(values);
  }
}

package PeldeTec;

import java.util.HashMap;
import java.util.Vector;

/** A DataRow as the result of a query or a request batch. */
public class ResultRow extends DataRow {
  public HashMap<String, Integer> getColumnIndexes() {
    HashMap<String, Integer> indexes = new HashMap<String, Integer>();
    for (int i = 0; i < names.size(); i++) {
      indexes.put(names.get(i), i);
    }
    return indexes;
  }

  public Vector<Object> getValues() {
    return values;
  }

  /** Replaces the row's values, column by column. */
  public void setValues(Vector<Object> values) {
    this.values.clear();
    this.values.addAll(values);
  }
}

package PeldeTec;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Helpers on rows. */
public class RowUtil {
  /** Adds the rows to out sorted by the key's value, in the given order (null: natural order). */
  public static void sortInto(Row[] rows, String key, Comparator<String> order, List<Object> out) {
    Row[] sorted = rows.clone();
    Arrays.sort(sorted, Comparator.comparing((Row r) -> r.get(key), order != null ? order : Comparator.naturalOrder()));
    out.addAll(Arrays.asList(sorted));
  }
}

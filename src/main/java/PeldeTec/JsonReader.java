package PeldeTec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The one JSON reader of the Trello requests. The document root is the path "/json"; getRows
 * gives one row per object at the options' root path (arrays on the way are stepped through),
 * with every value of the object flattened to a column named by its lower-cased path joined
 * with '_' (badges_attachments, customfielditems_0_value_number), arrays of plain values kept as
 * a Vector. The element paths of the options come first in each row, each a column holding the
 * text (JSON for objects and arrays) of that element, or for a delimited path a Vector of its
 * values.
 */
public class JsonReader {
  /** The null value of a document. */
  static final Object NULL = new Object();

  protected ReaderOptions options;
  protected Object root;
  protected boolean lenient;
  private String text;
  private int pos;

  public JsonReader() {
    this(new ReaderOptions());
  }

  public JsonReader(ReaderOptions options) {
    this.options = options;
  }

  public void parse(String json) throws DataException {
    text = json == null ? "" : json;
    pos = 0;
    if (lenient && text.trim().isEmpty()) {
      root = NULL;
      return;
    }
    root = value();
    skip();
    if (pos < text.length()) {
      throw error();
    }
  }

  public ArrayList<DataRow> getRows() {
    ArrayList<DataRow> rows = new ArrayList<DataRow>();
    for (Object node : find(root, options.rootPath)) {
      if (node instanceof List) {
        for (Object item : (List<?>) node) {
          addRow(rows, item);
        }
      } else {
        addRow(rows, node);
      }
    }
    return rows;
  }

  private void addRow(ArrayList<DataRow> rows, Object node) {
    if (!(node instanceof Map)) {
      return;
    }
    eqe row = new eqe();
    for (Map.Entry<String, String> e : options.elementPaths.entrySet()) {
      String path = e.getValue();
      if (path.startsWith(options.rootPath)) {
        path = path.substring(options.rootPath.length());
      }
      List<Object> found = find(node, path);
      if (options.delimited.contains(e.getKey())) {
        Vector<String> values = new Vector<String>();
        for (Object f : found) {
          for (Object item : f instanceof List ? (List<?>) f : List.of(f)) {
            values.add(textOf(item));
          }
        }
        row.set(e.getKey(), values);
      } else {
        row.set(e.getKey(), found.isEmpty() ? null : textOf(found.get(0)));
      }
    }
    flatten(row, "", node);
    rows.add(row);
  }

  private static void flatten(DataRow row, String prefix, Object node) {
    if (node instanceof Map) {
      for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
        String key = ((String) e.getKey()).toLowerCase();
        flatten(row, prefix.isEmpty() ? key : prefix + "_" + key, e.getValue());
      }
    } else if (node instanceof List) {
      List<?> list = (List<?>) node;
      boolean plain = true;
      for (Object item : list) {
        plain &= !(item instanceof Map || item instanceof List);
      }
      if (plain) {
        Vector<String> values = new Vector<String>();
        for (Object item : list) {
          values.add(textOf(item));
        }
        row.set(prefix, values);
      } else {
        for (int i = 0; i < list.size(); i++) {
          flatten(row, prefix + "_" + i, list.get(i));
        }
      }
    } else {
      row.set(prefix, textOf(node));
    }
  }

  /** The nodes at the path, names matched case-blind, arrays stepped through. */
  static List<Object> find(Object node, String path) {
    List<Object> nodes = new ArrayList<Object>();
    nodes.add(node);
    String p = path.startsWith("/json") ? path.substring(5) : path;
    for (String step : p.split("/")) {
      if (step.isEmpty()) {
        continue;
      }
      List<Object> next = new ArrayList<Object>();
      for (Object n : nodes) {
        child(next, n, step);
      }
      nodes = next;
    }
    return nodes;
  }

  private static void child(List<Object> out, Object node, String name) {
    if (node instanceof List) {
      for (Object item : (List<?>) node) {
        child(out, item, name);
      }
    } else if (node instanceof Map) {
      for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
        if (((String) e.getKey()).equalsIgnoreCase(name)) {
          out.add(e.getValue());
        }
      }
    }
  }

  /** A plain value as its text (null for the null value), an object or array as JSON. */
  static String textOf(Object node) {
    if (node == NULL || node == null) {
      return null;
    }
    return node instanceof Map || node instanceof List ? toJson(node) : String.valueOf(node);
  }

  static String toJson(Object node) {
    StringBuilder sb = new StringBuilder();
    write(sb, node);
    return sb.toString();
  }

  private static void write(StringBuilder sb, Object node) {
    if (node == NULL || node == null) {
      sb.append("null");
    } else if (node instanceof Map) {
      sb.append('{');
      for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
        if (sb.charAt(sb.length() - 1) != '{') {
          sb.append(',');
        }
        write(sb, e.getKey());
        sb.append(':');
        write(sb, e.getValue());
      }
      sb.append('}');
    } else if (node instanceof List) {
      sb.append('[');
      for (Object item : (List<?>) node) {
        if (sb.charAt(sb.length() - 1) != '[') {
          sb.append(',');
        }
        write(sb, item);
      }
      sb.append(']');
    } else if (node instanceof String) {
      sb.append('"');
      for (char c : ((String) node).toCharArray()) {
        if (c == '"' || c == '\\') {
          sb.append('\\').append(c);
        } else if (c < 0x20) {
          sb.append(String.format("\\u%04x", (int) c));
        } else {
          sb.append(c);
        }
      }
      sb.append('"');
    } else {
      sb.append(node);
    }
  }

  private Object value() throws DataException {
    skip();
    if (pos >= text.length()) {
      throw error();
    }
    char c = text.charAt(pos);
    if (c == '{') {
      pos++;
      Map<String, Object> map = new LinkedHashMap<String, Object>();
      if (!next('}')) {
        do {
          skip();
          String key = string();
          if (!next(':')) {
            throw error();
          }
          map.put(key, value());
        } while (next(','));
        if (!next('}')) {
          throw error();
        }
      }
      return map;
    } else if (c == '[') {
      pos++;
      List<Object> list = new ArrayList<Object>();
      if (!next(']')) {
        do {
          list.add(value());
        } while (next(','));
        if (!next(']')) {
          throw error();
        }
      }
      return list;
    } else if (c == '"') {
      return string();
    }
    int start = pos;
    while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
      pos++;
    }
    String word = text.substring(start, pos);
    if (word.equals("null")) {
      return NULL;
    } else if (word.equals("true") || word.equals("false")) {
      return Boolean.valueOf(word);
    } else if (word.matches("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?")) {
      return new java.math.BigDecimal(word);
    }
    throw error();
  }

  private String string() throws DataException {
    if (pos >= text.length() || text.charAt(pos) != '"') {
      throw error();
    }
    StringBuilder sb = new StringBuilder();
    for (pos++; pos < text.length(); pos++) {
      char c = text.charAt(pos);
      if (c == '"') {
        pos++;
        return sb.toString();
      } else if (c == '\\' && pos + 1 < text.length()) {
        char e = text.charAt(++pos);
        if (e == 'u' && pos + 4 < text.length()) {
          sb.append((char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16));
          pos += 4;
        } else {
          int i = "bfnrt".indexOf(e);
          sb.append(i < 0 ? e : "\b\f\n\r\t".charAt(i));
        }
      } else {
        sb.append(c);
      }
    }
    throw error();
  }

  private boolean next(char c) {
    skip();
    if (pos < text.length() && text.charAt(pos) == c) {
      pos++;
      return true;
    }
    return false;
  }

  private void skip() {
    while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
      pos++;
    }
  }

  private DataException error() {
    return new DataException("Invalid JSON at position " + pos + ".");
  }
}

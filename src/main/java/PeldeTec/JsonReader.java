package PeldeTec;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.node.NullNode;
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
  /** The null value of a document (Jackson writes it as null). */
  static final Object NULL = NullNode.getInstance();

  private static final ObjectMapper MAPPER = JsonMapper.builder()
      .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, DeserializationFeature.FAIL_ON_TRAILING_TOKENS)
      .disable(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES).build();

  protected ReaderOptions options;
  protected Object root;
  protected boolean lenient;

  public JsonReader() {
    this(new ReaderOptions());
  }

  public JsonReader(ReaderOptions options) {
    this.options = options;
  }

  public void parse(String json) throws DataException {
    String text = json == null ? "" : json;
    if (lenient && text.trim().isEmpty()) {
      root = NULL;
      return;
    }
    try {
      root = tree(MAPPER.readValue(text, JsonNode.class));
    } catch (JsonProcessingException e) {
      throw new DataException("Invalid JSON at " + e.getLocation().offsetDescription() + ".");
    }
  }

  public void parseThrowingSchemaException(String json) throws SchemaException {
    try {
      parse(json);
    } catch (DataException e) {
      throw new SchemaException(e.getMessage());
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
    ResultRow row = new ResultRow();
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
    try {
      return MAPPER.writeValueAsString(node);
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** Jackson's node as the tree of Map, List, String, BigDecimal, Boolean and NULL. */
  private static Object tree(JsonNode n) {
    if (n.isObject()) {
      Map<String, Object> map = new LinkedHashMap<String, Object>();
      n.fields().forEachRemaining(e -> map.put(e.getKey(), tree(e.getValue())));
      return map;
    } else if (n.isArray()) {
      List<Object> list = new ArrayList<Object>();
      n.forEach(item -> list.add(tree(item)));
      return list;
    }
    return n.isNull() ? NULL : n.isNumber() ? n.decimalValue() : n.isBoolean() ? (Object) n.booleanValue() : n.textValue();
  }
}

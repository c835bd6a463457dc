package PeldeTec;

import java.util.List;
import java.util.Map;

/**
 * JsonReader walked by path: moveTo a path ("/json/id"), then read the node's type and value.
 * Node types: 1 object, 2 array, 3 string, 4 number, 5 null, 6 boolean.
 */
public class JsonParser extends JsonReader {
  private Object current;

  public void setLenient(boolean lenient) {
    this.lenient = lenient;
  }

  public boolean hasPath(String path) {
    return !find(root, path).isEmpty();
  }

  public void moveTo(String path) throws DataException {
    List<Object> found = find(root, path);
    if (found.isEmpty()) {
      throw new DataException("The path " + path + " is not in the document.");
    }
    current = found.get(0);
  }

  public int getNodeType() {
    return current instanceof Map ? 1 : current instanceof List ? 2 : current instanceof String ? 3
        : current instanceof Number ? 4 : current == NULL ? 5 : 6;
  }

  public String getValue() {
    return textOf(current);
  }
}

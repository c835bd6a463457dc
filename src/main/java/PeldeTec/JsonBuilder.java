package PeldeTec;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a JSON object from values set at paths under "/json", e.g. "/json/value/number". */
public class JsonBuilder {
  private final LinkedHashMap<String, Object> root = new LinkedHashMap<String, Object>();

  public void set(String path, String value, JsonValueType type) {
    String[] steps = path.substring("/json/".length()).split("/");
    Map<String, Object> node = root;
    for (int i = 0; i < steps.length - 1; i++) {
      node = (Map<String, Object>) node.computeIfAbsent(steps[i], k -> new LinkedHashMap<String, Object>());
    }
    node.put(steps[steps.length - 1], value == null ? JsonReader.NULL : value);
  }

  @Override
  public String toString() {
    return JsonReader.toJson(root);
  }
}

package PeldeTec;

import java.util.Hashtable;
import java.util.LinkedHashMap;

/**
 * How JsonReader turns a document into rows: the root path of the rows ("/json" by default), the
 * element paths read as named columns (delimited ones as lists), and named reader properties.
 */
public class ReaderOptions {
  String rootPath = "/json";
  final LinkedHashMap<String, String> elementPaths = new LinkedHashMap<String, String>();
  final java.util.HashSet<String> delimited = new java.util.HashSet<String>();
  private final Hashtable<String, String> properties = new Hashtable<String, String>();

  public ReaderOptions build() {
    return this;
  }

  public void setRootPath(String path) {
    rootPath = path;
  }

  public void addElementPath(String name, String path) {
    elementPaths.put(name, path);
  }

  public String getProperty(String name) {
    return properties.get(name.toLowerCase());
  }

  public void setProperty(String name, String value) {
    if (value == null) {
      properties.remove(name.toLowerCase());
    } else {
      properties.put(name.toLowerCase(), value);
    }
  }

  /** The element's values are kept as a list (a Vector) under the name. */
  public void addDelimitedPath(String name, String path) {
    elementPaths.put(name, path);
    delimited.add(name);
  }
}

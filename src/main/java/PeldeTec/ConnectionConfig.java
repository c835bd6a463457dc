package PeldeTec;

import java.util.TreeMap;

/** The connection properties of a data source, looked up by name case-blind. */
public class ConnectionConfig extends TreeMap<String, String> {
   public ConnectionConfig() {
      super(String.CASE_INSENSITIVE_ORDER);
   }

   public String getString(String name) {
      return get(name);
   }

   public boolean getBoolean(String name, boolean defaultValue) {
      return StringUtil.toBoolean(get(name), defaultValue);
   }
}

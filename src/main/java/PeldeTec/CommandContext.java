package PeldeTec;

import java.util.Hashtable;
import java.util.TreeMap;

/** The inputs (parameters, and objects such as the connection or an input stream) and the outputs of one command call. */
public class CommandContext {
  private final TreeMap<String, String> parameters = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
  private final Hashtable<String, Object> objects = new Hashtable<String, Object>();
  private final TreeMap<String, String> outputs = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
  private boolean complete;

  public String getParameter(String name) {
    return parameters.get(name);
  }

  public void setParameter(String name, String value) {
    parameters.put(name, value);
  }

  public Object getObject(String name) {
    return objects.get(name);
  }

  public void setObject(String name, Object value) {
    objects.put(name, value);
  }

  public void setOutput(String name, String value) {
    outputs.put(name, value);
  }

  public String getOutput(String name) {
    return outputs.get(name);
  }

  /** Marks the outputs as final. */
  public void complete() {
    complete = true;
  }

  public boolean isComplete() {
    return complete;
  }
}

package PeldeTec;

import java.util.Map;

/** The context a function is evaluated in: the connection's properties and its case sensitivity. */
public class EvaluationContext implements EvalContext, QueryContext {
  private final Map<String, Object> properties;
  private final boolean caseSensitive;

  public EvaluationContext(Map<String, Object> properties, boolean caseSensitive) {
    this.properties = properties;
    this.caseSensitive = caseSensitive;
  }

  @Override
  public Object getProperty(String name) {
    return properties.get(name);
  }

  @Override
  public boolean isCaseSensitive() {
    return caseSensitive;
  }
}

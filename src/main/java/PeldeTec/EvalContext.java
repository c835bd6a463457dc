package PeldeTec;

/** What a function may read of the query it runs in; EvaluationContext holds it, QueryContext is another name. */
public interface EvalContext {
  Object getProperty(String name);

  boolean isCaseSensitive();
}

package PeldeTec;

/** What a function may read of the query it runs in; EvaluationContext holds it, lnb and QueryContext are other names. */
public interface EvalContext {
  Object getProperty(String name);

  boolean isCaseSensitive();
}

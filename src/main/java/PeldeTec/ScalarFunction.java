/*
 * Adapts FunctionBase for functions that take an EvalContext. The inherited evaluate casts its
 * context and forwards to the abstract overload, and both argument checks go to checkParameters.
 */
package PeldeTec;

/** FunctionBase under the name LEFT, REPLICATE and INDEXOF use. */
public abstract class ScalarFunction extends FunctionBase {
  protected ScalarFunction(String name, int sqlType, int minArguments, int maxArguments) {
    super(name, sqlType, minArguments, maxArguments);
  }

  @Override
  public Object evaluate(EvaluationContext context, Object[] parameters) throws Exception {
    // A context that is not an EvalContext throws ClassCastException.
    return evaluate((EvalContext) context, parameters);
  }

  public abstract Object evaluate(EvalContext context, Object[] parameters) throws Exception;

  protected void checkArguments(Object[] parameters) throws SchemaException {
    checkParameters(parameters);
  }

  protected void validateArguments(Object[] parameters) throws SchemaException {
    checkParameters(parameters);
  }
}

package PeldeTec;

/** A scalar SQL function: name, SQL type and argument count; ScalarFunction is another name. */
public abstract class FunctionBase {
  protected final String name;
  protected final int sqlType;
  protected final int minArguments;
  protected final int maxArguments;

  protected FunctionBase(String name, int sqlType, int minArguments, int maxArguments) {
    this.name = name;
    this.sqlType = sqlType;
    this.minArguments = minArguments;
    this.maxArguments = maxArguments;
  }

  public abstract Object evaluate(EvaluationContext context, Object[] parameters) throws Exception;

  /** Rejects an argument count outside the function's minimum and maximum. */
  protected void checkParameters(Object[] parameters) throws SchemaException {
    if (parameters.length < minArguments || parameters.length > maxArguments) {
      throw ErrorFactory.create("Function", "The function {0} takes {1} to {2} arguments, not {3}.",
          new Object[] { name, minArguments, maxArguments, parameters.length });
    }
  }

  protected boolean isNull(Object value) {
    return value == null;
  }
}

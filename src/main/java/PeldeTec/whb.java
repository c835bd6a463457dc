package PeldeTec;

/** FunctionBase under the short name the query engine uses: a(lnb, args) evaluates, b checks, a(value) tests null. */
public abstract class whb extends FunctionBase {
  protected whb(String name, int sqlType, int minArguments, int maxArguments) {
    super(name, sqlType, minArguments, maxArguments);
  }

  @Override
  public Object evaluate(EvaluationContext context, Object[] parameters) throws Exception {
    return a(context, parameters);
  }

  public abstract Object a(lnb context, Object[] parameters) throws Exception;

  protected void b(Object[] parameters) throws aqe {
    checkParameters(parameters);
  }

  protected boolean a(Object value) {
    return isNull(value);
  }
}

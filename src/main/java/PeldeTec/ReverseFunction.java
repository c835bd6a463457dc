/*
 * Implements the one-argument REVERSE function: a null argument gives null, and anything else is
 * converted to text and reversed, so 'abc' gives 'cba'.
 */
package PeldeTec;

import java.sql.Types;

public class ReverseFunction extends FunctionBase
{
  public ReverseFunction()
  {
    super("REVERSE", Types.VARCHAR, 1, 1);
  }

  @Override
  public Object evaluate(EvaluationContext context, Object[] parameters) throws Exception {
    checkParameters(parameters);
    if (isNull(parameters[0]))
      return null;
    String text = TypeConverter.asString(parameters[0], null);
    return new StringBuffer(text).reverse().toString();
  }
}

/*
 * Implements LEFT(text, count), returning the first count characters or the whole text when
 * shorter; e.g. LEFT('abc', 2) gives 'ab' and LEFT('abc', 5) gives 'abc'. Either argument null
 * gives null, and a negative count throws.
 */
package PeldeTec;

import java.sql.Types;

public class LeftFunction extends ScalarFunction {

   public LeftFunction(){
      super("LEFT", Types.VARCHAR, 2, 2);
   }




   @Override
   public Object evaluate(EvalContext context, Object[] params) throws Exception
   {
      checkArguments(params);

      if (isNull(params[0]) || isNull(params[1]))
         return null;
      else
      {

         String text = ValueConverter.asString(params[0], null);
         int count = -1;
         count = ValueConverter.asInt(params[1], 0);
         if (count < 0)
            throw ErrorMessages.create("Function", ErrorMessages.get("The count value requires a positive number."), new Object[0]);
         return text.substring(0, Math.min(text.length(), count));
      }

   }
}

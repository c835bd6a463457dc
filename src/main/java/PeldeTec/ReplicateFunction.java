/*
 * Implements REPLICATE(text, count), returning text repeated count times, e.g. REPLICATE('ab', 3)
 * gives 'ababab'.
 */
package PeldeTec;

import java.sql.Types;

public class ReplicateFunction extends ScalarFunction {

   public ReplicateFunction(){
      super("REPLICATE", Types.VARCHAR, 2, 2);
   }




   @Override
   public Object evaluate(EvalContext context, Object[] params) throws Exception
   {
      checkArguments(params);

      // A null text yields an empty string rather than null.
      if (isNull(params[0]))
         return "";
      else
      {

         String text = "";
         int count = 0;
         count = ValueConverter.asInt(params[1], 0);
         // The count is checked against the context's defaultcolumnsize before the lower bound, so
         // an oversized count throws while a count below 1 returns null.
         int max = (Integer)context.getProperty("defaultcolumnsize");
         if (count > max) {
            throw ErrorMessages.create("Function", ErrorMessages.format("The count ({0}) is greater than the max column size ({1}).", new Object[]{count + "", max + ""}), new Object[0]);
         }

         if (count < 1)
            return null;
         StringBuffer sb = new StringBuffer();
         text = ValueConverter.asString(params[0], null);
         while (count > 0) {
            sb.append(text);
            count--;
         }
         return sb.toString();
      }

   }
}

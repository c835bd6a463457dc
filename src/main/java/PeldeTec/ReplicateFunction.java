package PeldeTec;

public class ReplicateFunction extends ScalarFunction {

   public ReplicateFunction(){
      super("REPLICATE", 12, 2, 2);
   }




   @Override
   public Object evaluate(EvalContext context, Object[] params) throws Exception
   {
      checkArguments(params);

      // A null string yields "" rather than null.
      if (isNull(params[0]))
         return "";
      else
      {

         String c = "";
         int len = 0;
         len = ValueConverter.asInt(params[1], 0);
         // The count may not exceed the context's defaultcolumnsize, which must be an Integer.
         int max = (Integer)context.getProperty("defaultcolumnsize");
         if (len > max) {
            throw ErrorMessages.create("Function", ErrorMessages.format("The count ({0}) is greater than the max column size ({1}).", new Object[]{len + "", max + ""}), new Object[0]);
         }

         // A count below 1 returns null. REPLICATE('ab', 3) gives "ababab".
         if (len < 1)
            return null;
         StringBuffer sb = new StringBuffer();
         c = ValueConverter.asString(params[0], (String)null);
         while (len > 0) {
            sb.append(c);
            len--;
         }
         return sb.toString();
      }

   }
}

package PeldeTec;

public class LeftFunction extends ScalarFunction {

   public LeftFunction(){
      super("LEFT", 12, 2, 2);
   }




   @Override
   public Object evaluate(EvalContext context, Object[] params) throws Exception
   {
      checkArguments(params);

      // A null in either argument yields null.
      if (isNull(params[0]) || isNull(params[1]))
         return null;
      else
      {

         String c = ValueConverter.asString(params[0], (String)null);
         int len = -1;
         len = ValueConverter.asInt(params[1], 0);
         if (len < 0)
            throw ErrorMessages.create("Function", ErrorMessages.get("The count value requires a positive number."), new Object[0]);
         // A count past the end returns the whole string, e.g. LEFT('abc', 5) gives 'abc'.
         return c.substring(0, Math.min(c.length(), len));
      }

   }
}

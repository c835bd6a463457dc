package PeldeTec;

public class RightFunction extends ScalarFunction {

    public RightFunction() {
        super("RIGHT", 12, 2, 2);
    }

    @Override
    public Object evaluate(EvalContext context, Object[] expr) throws Exception {
        checkArguments(expr);
        // A null in either argument returns null rather than an error.
        if (isNull(expr[0]) || isNull(expr[1])) {
            return null;
        }
        String string = ValueConverter.asString(expr[0], (String) null);
        int length = -1;

        int n = ValueConverter.asInt(expr[1], 0);
        if (n < 0) {
            throw ErrorFactory.create("Function", ErrorFactory.get("You must provide a positive number for the characters to count."), new Object[0]);
        }
        // If n is larger than the length, the whole string is returned. For example, ("hello", 2)
        // gives "lo", ("abc", 5) gives "abc", and n = 0 gives "".
        return string.substring(Math.max(0, string.length() - n), string.length());
    }

}

package PeldeTec;

import java.sql.Types;

public class RightFunction extends ScalarFunction {

    public RightFunction() {
        super("RIGHT", Types.VARCHAR, 2, 2);
    }

    @Override
    public Object evaluate(EvalContext context, Object[] args) throws Exception {
        checkArguments(args);
        // A null in either argument returns null rather than an error.
        if (isNull(args[0]) || isNull(args[1])) {
            return null;
        }
        String string = ValueConverter.asString(args[0], null);

        int count = ValueConverter.asInt(args[1], 0);
        if (count < 0) {
            throw ErrorFactory.create("Function", ErrorFactory.get("You must provide a positive number for the characters to count."), new Object[0]);
        }
        // If count is larger than the length, the whole string is returned. For example, ("hello", 2)
        // gives "lo", ("abc", 5) gives "abc", and count = 0 gives "".
        return string.substring(Math.max(0, string.length() - count), string.length());
    }

}

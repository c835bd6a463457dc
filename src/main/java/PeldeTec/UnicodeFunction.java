package PeldeTec;

import java.sql.Types;

public class UnicodeFunction extends ScalarFunction {
	public UnicodeFunction() {
		super("UNICODE", Types.INTEGER, 1, 1);
	}

	public Object evaluate(EvalContext context, Object[] args) throws Exception {
		checkArguments(args);

		// When isNull(args[0]) holds, this returns 0 without reading the first character.
		if (isNull(args[0]))
			return Integer.valueOf(0);

		// Return the value of the first character in the string
		return Integer.valueOf(ValueConverter.asString(args[0], null).charAt(0));
	}
}

/*
 * Implements RTRIM as a one-argument VARCHAR scalar function that strips trailing spaces from its
 * argument's string form.
 */
package PeldeTec;

import java.sql.Types;

public class RtrimFunction extends ScalarFunction {
	public RtrimFunction() {
		super("RTRIM", Types.VARCHAR, 1, 1);
	}

	@Override
	public Object evaluate(EvalContext context, Object[] args) throws Exception {
		checkArguments(args);

		return StringUtil.trimTrailingSpaces(ValueConverter.asString(args[0], null));
	}
}

/*
 * Implements TEXT_ENCODE(text, charset name), which returns the text's bytes in that charset. A
 * null argument gives an empty array, and a char[] charset name is turned into a String first.
 */
package PeldeTec;

import java.nio.charset.Charset;
import java.sql.Types;

public class TextEncodeFunction extends ScalarFunction {

    public TextEncodeFunction() {
        // Takes exactly two arguments and returns VARBINARY.
        super("TEXT_ENCODE", Types.VARBINARY, 2, 2);
    }

    @Override
    public Object evaluate(EvalContext context, Object[] args) throws Exception {
        checkArguments(args);
        if (isNull(args[0]) || isNull(args[1]))
            return new byte[0];

        if (!(args[0] instanceof String)) {
            throw ExceptionFactory.wrap(new DataException.Builder()
                    .code(327684)
                    .message("TEXT_ENCODE requires a String as the first input.")
                    .build());
        }

        if (args[1] instanceof char[]) {
            // The converted name replaces the caller's array element.
            args[1] = new String((char[]) args[1]);
        }

        if (!(args[1] instanceof String)) {
            throw ExceptionFactory.wrap(new DataException.Builder()
                    .code(327684)
                    .message("TEXT_ENCODE requires a Charset name as the second input.")
                    .build());
        }

        // Charset.forName throws for an unknown or illegal charset name.
        Charset charset = Charset.forName((String)args[1]);
        return new ValueBytesConverter().toBytes(args[0], charset, new byte[0]);
    }
}

package PeldeTec;

import java.nio.charset.Charset;

public class TextEncodeFunction extends ScalarFunction {

    public TextEncodeFunction() {
        super("TEXT_ENCODE", -3, 2, 2);
    }

    @Override
    public Object evaluate(EvalContext args, Object[] context) throws Exception {
        checkArguments(context);
        // A null-like text or charset yields an empty byte array, not an error.
        if (isNull(context[0]) || isNull(context[1]))
            return new byte[0];

        if (!(context[0] instanceof String)) {
            throw ExceptionFactory.wrap(new DataException.Builder()
                    .code(327684)
                    .message("TEXT_ENCODE requires a String as the first input.")
                    .build());
        }

        // A charset name given as char[] is accepted by turning it into a String.
        if (context[1] instanceof char[]) {
            context[1] = new String((char[]) context[1]);
        }

        if (!(context[1] instanceof String)) {
            throw ExceptionFactory.wrap(new DataException.Builder()
                    .code(327684)
                    .message("TEXT_ENCODE requires a Charset name as the second input.")
                    .build());
        }

        // An unknown or malformed name throws from Charset.forName.
        Charset charset = Charset.forName((String)context[1]);
        return new slb().a(context[0], charset, new byte[0]);
    }
}

package PeldeTec;

import java.nio.charset.Charset;

public class TextEncodeFunction extends whb {

    public TextEncodeFunction() {
        super("TEXT_ENCODE", -3, 2, 2);
    }

    @Override
    public Object a(lnb args, Object[] context) throws Exception {
        b(context);
        // A null-like text or charset yields an empty byte array, not an error.
        if (a(context[0]) || a(context[1]))
            return new byte[0];

        if (!(context[0] instanceof String)) {
            throw ggb.a(new hnb.a()
                    .a(327684)
                    .b("TEXT_ENCODE requires a String as the first input.")
                    .c());
        }

        // A charset name given as char[] is accepted by turning it into a String.
        if (context[1] instanceof char[]) {
            context[1] = new String((char[]) context[1]);
        }

        if (!(context[1] instanceof String)) {
            throw ggb.a(new hnb.a()
                    .a(327684)
                    .b("TEXT_ENCODE requires a Charset name as the second input.")
                    .c());
        }

        // An unknown or malformed name throws from Charset.forName.
        Charset charset = Charset.forName((String)context[1]);
        return new slb().a(context[0], charset, new byte[0]);
    }
}

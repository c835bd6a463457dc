package PeldeTec;

public class RightFunction extends whb {

    public RightFunction() {
        super("RIGHT", 12, 2, 2);
    }

    @Override
    public Object a(lnb context, Object[] expr) throws Exception {
        b(expr);
        // A null in either argument returns null rather than an error.
        if (a(expr[0]) || a(expr[1])) {
            return null;
        }
        String string = a_3.a(expr[0], (String) null);
        int length = -1;

        int n = a_3.a(expr[1], 0);
        if (n < 0) {
            throw mib.a("Function", mib.a("You must provide a positive number for the characters to count."), new Object[0]);
        }
        // If n is larger than the length, the whole string is returned. For example, ("hello", 2)
        // gives "lo", ("abc", 5) gives "abc", and n = 0 gives "".
        return string.substring(Math.max(0, string.length() - n), string.length());
    }

}

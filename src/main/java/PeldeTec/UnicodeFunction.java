package PeldeTec;

import java.sql.Types;

public class UnicodeFunction extends whb {
	public UnicodeFunction() {
		super("UNICODE", Types.INTEGER, 1, 1);
	}

	public Object a(lnb ec, Object[] args) throws Exception {
		b(args);

		// When a(args[0]) holds, this returns 0 without reading the first character.
		if (a(args[0]))
			return Integer.valueOf(0);

		// Return the value of the first character in the string
		return Integer.valueOf(a_3.a(args[0], (String) null).charAt(0));
	}
}

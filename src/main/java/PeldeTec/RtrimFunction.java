package PeldeTec;

import java.sql.Types;

public class RtrimFunction extends whb {
	public RtrimFunction() {
		super("RTRIM", Types.VARCHAR, 1, 1);
	}

	@Override
	public Object a(lnb ec, Object[] args) throws Exception {
		// Checks the arguments before the first one is read.
		b(args);

		return qef.aa(a_3.a(args[0], (String) null));
	}
}

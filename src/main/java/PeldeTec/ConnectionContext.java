package PeldeTec;

class ConnectionContext {
	public boolean a;
	public boolean b;
	public fnc c;
	public fnc d;
	public qec e;
	public wac f;
	public fac g;
	public static byte[] h = null;

	/**
	 * Only "GLOBAL", in any case, selects c; null or any other scope gives d.
	 */
	public fnc a(String scope) {
		if (scope != null && scope.equalsIgnoreCase("GLOBAL"))
			return c;

		return d;
	}
}

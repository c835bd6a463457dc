package PeldeTec;

class ConnectionContext {
	public boolean a;
	public boolean b;
	public ServerVariables c;
	public ServerVariables d;
	public qec e;
	public wac f;
	public ServerDatabase g;
	public static byte[] h = null;

	/**
	 * Only "GLOBAL", in any case, selects c; null or any other scope gives d.
	 */
	public ServerVariables a(String scope) {
		if (scope != null && scope.equalsIgnoreCase("GLOBAL"))
			return c;

		return d;
	}
}

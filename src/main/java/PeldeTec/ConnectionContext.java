package PeldeTec;

class ConnectionContext {
	public boolean a;
	public boolean b;
	public ServerVariables globalVariables;
	public ServerVariables sessionVariables;
	public qec e;
	public wac f;
	public ServerDatabase boundDatabase;
	public static byte[] h = null;

	/**
	 * Only "GLOBAL", in any case, selects globalVariables; null or any other scope gives
	 * sessionVariables.
	 */
	public ServerVariables getVariables(String scope) {
		if (scope != null && scope.equalsIgnoreCase("GLOBAL"))
			return globalVariables;

		return sessionVariables;
	}
}

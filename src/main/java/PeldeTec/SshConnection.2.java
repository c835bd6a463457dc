package PeldeTec;

/**
 * Wraps an sea session and forwards every callback to the optional listener; each forwarder does
 * nothing when no listener is set.
 */
public class SshConnection implements jwa {
	private sea session = null;
	private tne listener = null;
	/** Simple constructor. */
	public SshConnection() {
	    this(null);
	}
	/** Constructor with custom listener. */
	public SshConnection(tne listener) {
		this(listener, null);
	}
	/** Constructor with custom listener and session owner (defaults to this instance). */
	public SshConnection(tne listener, Object port) {
	    this.listener = listener;
		try {
			session = new sea(this, (port == null) ? (Object) this : port);
			// bW is true only while the defaults below are applied, and is set back to false after
			// setup.
			session.bW = true;
		    session.e(false);				    
		    session.d("password,publickey");
		    session.o_(60);
		    session.b("");
		    session.h_(22);
		    session.w("");
		    session.e("none,zlib");
		    // Offered ciphers as one comma-separated list, the same form as the auth method and
		    // compression lists above.
		    session.f("aes256-ctr,aes192-ctr,aes128-ctr,3des-ctr,aes256-gcm@openssh.com,aes128-gcm@openssh.com,chacha20-poly1305@openssh.com");
		} catch (tla ex) {
		}
		session.bW = false;
	}

	/** Call method handler. */
	public String a(String command) {
		// Runs the command on the session; a tla failure is rethrown wrapped in dpe, so callers
		// only ever see dpe.
		try {
			return session.aU(command);
		} catch (tla ex) {
			throw new dpe(ex);
		}
	}

	public void a(String residue, int code, String message, int[] blob, String[] mac, String[] head, String[] foot) {
	    if (listener != null)
	        listener.a(residue, code, message, blob, mac, head, foot);
	}

	public void a(String command, int code, boolean[] result) {
	    if (listener != null)
	        listener.a(command, code, result);
	}

	/**
	 * This b overload forwards to listener.a, not listener.b.
	 */
	public void b(String host, String port, String userName, int loginTimeOut, long commandTimeOut, String sessionAddress
			, String sessionPort, int ref, long ver, long lease, long machine, int process, int volume, String path, boolean zipped, int[] result) {
	    if (listener != null)
	        listener.a(host, port, userName, loginTimeOut, commandTimeOut, sessionAddress
				, sessionPort, ref, ver, lease, machine, process, volume, path, zipped, result);
	}

	public void a(String host, String port, String command, boolean isReturn, int[] result) {
	    if (listener != null)
	        listener.a(host, port, command, isReturn, result);
	}

	/**
	 * Forwards to listener.b, while the a overload with the same parameters forwards to
	 * listener.a.
	 */
	public void b(String host, String port, String command, boolean isReturn, int[] result) {
	    if (listener != null)
	        listener.b(host, port, command, isReturn, result);
	}

	public void a(String host, int port, String command) {
	    if (listener != null)
	        listener.a(host, port, command);
	}

	public void b(String host, int port, String command) {
	    if (listener != null)
	        listener.b(host, port, command);
	}

	public void a(String host, String port, String command, String outcome, int[] result) {
	    if (listener != null)
	        listener.a(host, port, command, outcome, result);
	}

	public void a(String host, String port, String command, int code, int gentle, int commandTimeOut, long runAs, String sessionAddress, String sessionUser, int sessionPort, long sessionPrinter, long sessionTerminal, long sessionPage, 
			int width, int height, String pixelwidth, String[] environment, boolean antiForensic, int[] result) {
	    if (listener != null)
	        listener.a(host, port, command, code, gentle, commandTimeOut, runAs, sessionAddress
			, sessionUser, sessionPort, sessionPrinter, sessionTerminal, sessionPage, 
			width, height, pixelwidth, environment, antiForensic, result);
	}

	public void a(String host, String port, String command, long queue, int priority, int[] result) {
	    if (listener != null)
	        listener.a(host, port, command, queue, priority, result);
	}

	/**
	 * Third variant of the same host, port, command callback, forwarded to listener.c.
	 */
	public void c(String host, String port, String command, boolean isReturn, int[] result) {
	    if (listener != null)
	        listener.c(host, port, command, isReturn, result);
	}

	public void a(String host, String port, String command, String outcome, int space, boolean antiForensic, int[] result) {
	    if (listener != null)
	        listener.a(host, port, command, outcome, space, antiForensic, result);
	}

	public void a(String host, String port, String exception, long maxClock, boolean timeOuted, int[] result) {
	    if (listener != null)
	        listener.a(host, port, exception, maxClock, timeOuted, result);
	}

	public void a(String host, String port, String script, int count, int[] result, long[] memoryUsed, String[] error, String[] result2, int[] result3, long[] powerUsed, long[] cpu, long[] clock, int[] flag, int[] stamp, String[] exception, int[] id) {
	    if (listener != null)
	        listener.a(host, port, script, count, result, memoryUsed, error, result2, result3, powerUsed, cpu, clock, flag, stamp, exception, id);
	}

	public void a(String host, int port, String script, String outcome) {
	    if (listener != null)
	        listener.a(host, port, script, outcome);
	}

	public void a(String host, String port, String command, int code, String[] context, int[] result) {
	    if (listener != null)
	        listener.a(host, port, command, code, context, result);
	}

	/**
	 * Forwards to listener.b even though this method is an a overload.
	 */
	public void a(String host, String port, String command, int code, long memoryUsed, String userName, String path, int stdout, long commandTimeOut, long clock, long startClock, int deadLock, int state, String detail, boolean zipped, int[] result) {
	    if (listener != null)
	        listener.b(host, port, command, code, memoryUsed, userName, path, stdout, commandTimeOut, clock, startClock, deadLock, state, detail, zipped, result);
	}

	public void a(String app, String residue) {
	    if (listener != null)
	        listener.a(app, residue);
	}

	public void a(String stderr, String application, String location, String command, String detection, boolean[] running, boolean[] paused, String[] pauseAction, String[] result, String exception) {
	    if (listener != null)
	        listener.a(stderr, application, location, command, detection, running, paused, pauseAction, result, exception);
	}
}

/*
 * Wraps an eha session built in the constructor and sends command strings to it through execute.
 * It also implements the oxa callbacks by passing each one to an optional listener. Each callback
 * does nothing when no listener was given. The constructors chain down to the three-argument form,
 * so every instance gets its session the same way.
 */
package PeldeTec;

public class ProtocolAdapter implements oxa {
	private eha session = null;
	private ProtocolAdapterListener listener = null;
	/** Simple constructor. */
	public ProtocolAdapter() {
	    this(null);
	}
	/** Constructor with custom listener. */
	public ProtocolAdapter(ProtocolAdapterListener listener) {
		this(listener, null);
	}
	/** Constructor with custom listener and session owner (defaults to this instance). */
	public ProtocolAdapter(ProtocolAdapterListener listener, Object owner) {
	    this.listener = listener;
		try {
			// When owner is null, the adapter itself is passed as the session owner.
			session = new eha(this, (owner == null) ? this : owner);
			// bW stays true only while the three setup calls run and is reset to false after they
			// succeed.
			session.bW = true;
			session.e(false);
		    session.a(false);
		    session.b(false);
		} catch (ComponentException ex) {
			// Rewrapping as an unchecked exception lets the constructors omit a throws clause.
			throw new ComponentRuntimeException(ex);
		}
		session.bW = false;
	}

	/** Call method handler. */
	public String execute(String command) {
		// A ComponentException failure reaches callers wrapped in ComponentRuntimeException.
		try {
			return session.aU(command);
		} catch (ComponentException ex) {
			throw new ComponentRuntimeException(ex);
		}
	}

	/**
	 * Callbacks map to listener methods by parameter list, not by name. This b(String, String,
	 * int, String) calls listener.a, and a with the same parameters calls listener.b.
	 */
	public void b(String serverName, String application, int clientId, String processState) {
	    if (listener != null)
	        listener.a(serverName, application, clientId, processState);
	}

	/**
	 * c(three Strings) calls listener.a, while a(three Strings) below calls listener.c.
	 */
	public void c(String serverName, String application, String processState) {
	    if (listener != null)
	        listener.a(serverName, application, processState);
	}

	public void a() {
	    if (listener != null)
	        listener.a();
	}
	
	public void a(String serverName, String application, int clientId, String processState) {
	    if (listener != null)
	        listener.b(serverName, application, clientId, processState);
	}
	
	public void a(int value, String processState) {
	    if (listener != null)
	        listener.a(value, processState);
	}

	public void a(String serverName, String processState) {
	    if (listener != null)
	        listener.a(serverName, processState);
	}

	/**
	 * This differs from the earlier b only in clientId being a String, which selects a different
	 * listener.a overload.
	 */
	public void b(String serverName, String application, String clientId, String processState) {
	    if (listener != null)
	        listener.a(serverName, application, clientId, processState);
	}

	public void b(String clientId, String serverName, String application) {
	    if (listener != null)
	        listener.b(clientId, serverName, application);
	}

	public void a(String serverName, String application, String processState) {
	    if (listener != null)
	        listener.c(serverName, application, processState);
	}

	public void a(String lm) {
	    if (listener != null)
	        listener.a(lm);
	}

	/**
	 * All four String arguments are passed unchanged to listener.b.
	 */
	public void a(String admField, String fad, String field, String securityParameters) {
	    if (listener != null)
	        listener.b(admField, fad, field, securityParameters);
	}

	public void a(int procedure, String errstring, int line, String file, String secondarystring, String primarystring, String path, int errno) {
	    if (listener != null)
	        listener.a(procedure, errstring, line, file, secondarystring, primarystring, path, errno);
	}
}

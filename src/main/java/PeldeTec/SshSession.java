package PeldeTec;

/**
 * Adapts the iea session to the fwa callback interface and passes every callback on to an optional
 * SshSessionListener.
 */
public class SshSession implements fwa {

	private iea session = null;
	private SshSessionListener listener = null;

	public SshSession() {
		this(null);
	}

	public SshSession(SshSessionListener listener) {
		this(listener, null);
	}

	/**
	 * A ComponentException thrown by any setting below is caught and dropped, so the settings after it stay
	 * unapplied and construction still completes. bW is true only while the settings are applied.
	 */
	public SshSession(SshSessionListener listener, Object receiver) {
		this.listener = listener;
		try {
			// Without a receiver, this object is passed in its place.
			session = new iea(this, receiver == null ? this : receiver);
			session.bW = true;
			session.e(false);
			session.h_(0);
			session.u(2);
			session.c("none,zlib");
			session.d("aes256-ctr,aes192-ctr,aes128-ctr,3des-ctr,aes256-gcm@openssh.com,aes128-gcm@openssh.com,chacha20-poly1305@openssh.com");
			session.b("");
			session.y("");
			session.n(22);
			session.x("");
			session.i(60);
		} catch (ComponentException e) {}
		session.bW = false;
	}

	/**
	 * ComponentRuntimeException must be unchecked, since no throws clause is declared; the ComponentException is wrapped in it.
	 */
	public String execute(String command) {
		try {
			return session.aU(command);
		} catch (ComponentException e) {
			throw new ComponentRuntimeException(e);
		}
	}

	/**
	 * Every callback below does nothing when no listener was given.
	 */
	@Override
	public void a(int reason, String message) {
		if (listener != null) {
			listener.a(reason, message);
		}
	}

	@Override
	public void b(int reason, String message) {
		if (listener != null) {
			listener.b(reason, message);
		}
	}

	@Override
	public void c(int reason, String message) {
		if (listener != null) {
			listener.c(reason, message);
		}
	}

	@Override
	public void a(int type, String language, String message) {
		if (listener != null) {
			listener.a(type, language, message);
		}
	}

	@Override
	public void a(String[] messages) {
		if (listener != null) {
			listener.a(messages);
		}
	}

	@Override
	public void a(String authType, String methods, String prefix, String[] prompts, boolean echo) {
		if (listener != null) {
			listener.a(authType, methods, prefix, prompts, echo);
		}
	}

	@Override
	public void a(byte[] clientKey, String algoServer, String algoClient, String algoSign, String fingerprint, String keySize, boolean[] continuing) {
		if (listener != null) {
			listener.a(clientKey, algoServer, algoClient, algoSign, fingerprint, keySize, continuing);
		}
	}

	/**
	 * Goes to listener.a, not a method named e.
	 */
	@Override
	public void e(String message) {
		if (listener != null) {
			listener.a(message);
		}
	}

	@Override
	public void a(byte[] data) {
		if (listener != null) {
			listener.a(data);
		}
	}

	@Override
	public void b(byte[] data) {
		if (listener != null) {
			listener.b(data);
		}
	}
}

/*
 * Wraps a ria session: the constructor creates it with this object as its callback target and
 * applies a fixed set of starting settings. The command methods forward to it and rethrow its
 * ComponentException unchecked. Each lxa callback is relayed to the listener when one is set, and
 * without a listener every callback is dropped. Several callbacks reach a listener method of a
 * different name, so the mapping is not one to one.
 */
package PeldeTec;

/**
 * Adapts the ria session to the lxa callback interface and passes callbacks on to an optional
 * SftpSessionListener.
 */
public class SftpSession implements lxa {

	private ria session = null;
	private SftpSessionListener listener = null;

	public SftpSession() {
		this(null);
	}

	public SftpSession(SftpSessionListener listener) {
		this(listener, null);
	}

	/**
	 * A ComponentException thrown by any setting below is caught and dropped, so later settings stay unapplied
	 * and construction still completes. bW is true only while the settings are applied.
	 */
	public SftpSession(SftpSessionListener listener, Object receiver) {
		this.listener = listener;
		try {
			// A null receiver is replaced by this object, so ria always gets a non-null second
			// argument.
			session = new ria(this, receiver == null ? this : receiver);
			session.bW = true;
			session.e(false);
			session.al("");
			session.f_("");
			session.w(0);
			session.m(0);
			session.x(0);
			session.a_("");
			session.l("");
			session.j("");
			session.n(0);
			session.g("");
			session.k("write");
			session.F("");
			session.G(0);
			session.i(60);
			session.E("");
		} catch (ComponentException e) {}
		session.bW = false;
	}

	/**
	 * Both overloads wrap their arguments in an ir and rethrow a ComponentException inside ComponentRuntimeException. ComponentRuntimeException must be
	 * unchecked, since no throws clause is declared.
	 */
	public void sendCommand(String command) {
		try {
			session.a(new ir(command));
		} catch (ComponentException e) {
			throw new ComponentRuntimeException(e);
		}
	}

	public void sendCommand(int timeout, String pathname, String accessModes, String uploadFile) {
		try {
			session.a(new ir(timeout, pathname, accessModes, uploadFile));
		} catch (ComponentException e) {
			throw new ComponentRuntimeException(e);
		}
	}

	public String execute(String command) {
		try {
			return session.aU(command);
		} catch (ComponentException e) {
			throw new ComponentRuntimeException(e);
		}
	}

	@Override
	public void a(int reason, String message) {
		// A null listener makes each callback a no-op; the same check is repeated in every relay
		// method.
		if (listener != null) {
			listener.a(reason, message);
		}
	}

	@Override
	public void a(String username, int port, String data) {
		if (listener != null) {
			listener.a(username, port, data);
		}
	}

	@Override
	public void a(String type, String lang, String message, long lineNumber, String libName, String stackTrace) {
		if (listener != null) {
			listener.a(type, lang, message, lineNumber, libName, stackTrace);
		}
	}

	@Override
	public void b(int reason, String message) {
		if (listener != null) {
			listener.b(reason, message);
		}
	}

	/**
	 * Name switch: b(int) goes to listener.a(int).
	 */
	@Override
	public void b(int size) {
		if (listener != null) {
			listener.a(size);
		}
	}

	@Override
	public void c(int reason, String message) {
		if (listener != null) {
			listener.c(reason, message);
		}
	}

	@Override
	public void a(String hash, String gSSError) {
		if (listener != null) {
			listener.a(hash, gSSError);
		}
	}

	@Override
	public void a(int reason, String message, String language) {
		if (listener != null) {
			listener.a(reason, message, language);
		}
	}

	@Override
	public void a(String authType, boolean[] continuing) {
		if (listener != null) {
			// The boolean[] is the same array ria passed in, so whatever the listener writes into
			// it is visible to ria once the call returns.
			listener.a(authType, continuing);
		}
	}

	@Override
	public void b(String algoServer, String algoClient) {
		if (listener != null) {
			listener.b(algoServer, algoClient);
		}
	}

	@Override
	public void a(String authType, String methods, String prefix, String prompt, String instruction, boolean echo) {
		if (listener != null) {
			listener.a(authType, methods, prefix, prompt, instruction, echo);
		}
	}

	@Override
	public void a(byte[] clientKey, String algoServer, String algoClient, String algoSign, boolean[] continuing) {
		if (listener != null) {
			// As with the other boolean[] callback, the listener's writes to continuing reach the
			// caller through the shared array.
			listener.a(clientKey, algoServer, algoClient, algoSign, continuing);
		}
	}

	@Override
	public void b_(String message) {
		// b_ is relayed to listener.a(String).
		if (listener != null) {
			listener.a(message);
		}
	}

	@Override
	public void a(int remaining) {
		if (listener != null) {
			// a(int) goes to listener.b(int), the reverse of b(int).
			listener.b(remaining);
		}
	}

	@Override
	public void b(String serializedAttribs, int typeASN, String getOID) {
		if (listener != null) {
			listener.b(serializedAttribs, typeASN, getOID);
		}
	}

	@Override
	public void a(int version, long reserved1, int reserved2, byte[] reserved3) {
		if (listener != null) {
			listener.a(version, reserved1, reserved2, reserved3);
		}
	}
}

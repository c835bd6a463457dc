/*
 * Adapts two event sources to caller-supplied callbacks. The handler constructors build an
 * SshClientCore with a fixed set of connection defaults, and the SshEventSink callbacks go to the
 * SshEventHandler. The listener constructors build a sea session, and the a, b and c methods go to
 * the SshConnectionListener. runCommand sends a config string through the core and execute sends a
 * command through the session; both turn ComponentException into ComponentRuntimeException. Which
 * of core and session exist depends on the constructor chosen.
 */
package PeldeTec;

/**
 * Wraps an SshClientCore and forwards each of its events to the handler given at construction.
 * Events are dropped when no handler was given.
 * Built with an SshConnectionListener instead, it wraps an sea session and forwards every callback to the
 * optional listener; each forwarder does nothing when no listener is set. Built with no arguments,
 * it sets up both.
 */
public class SshConnection implements SshEventSink, jwa
{
  /**
   * Built only by the handler constructor chain; runCommand goes through it.
   */
  private SshClientCore core = null;
  private SshEventHandler evTarget = null;
	/**
	 * Set only by setUpSession; execute goes through it.
	 */
	private sea session = null;
	/**
	 * Set only by the listener constructors; it stays null for the handler and no-argument
	 * constructors.
	 */
	private SshConnectionListener listener = null;

  /** Simple constructor. */
  public SshConnection() {
    // The cast picks the SshEventHandler constructor, since a bare null would match both
    // single-argument constructors and fail to compile.
    this((SshEventHandler) null);
    // The session is added after the core with no listener, so the a, b and c callbacks do nothing
    // on this path.
    setUpSession(null);
  }

  public SshConnection(SshEventHandler evTarget
)
  {
    this(evTarget
, null);
  }

  public SshConnection(SshEventHandler evTarget
, Object evSource)
  {
    this.evTarget = evTarget
;
    // Defaults are set while loadingDefaults is true; a ComponentException stops the remaining
    // ones, and the flag is reset below either way.
    try {
      this.core = new SshClientCore(this, evSource == null ? this : evSource);
      this.core.loadingDefaults = true;
      this.core.setActive(false);
      this.core.setFileMode("0600");
      this.core.setLocalHost("");
      this.core.setLocalPort(0);
      this.core.setKeepAlive(false);
      this.core.setUser("");
      this.core.setPassword("");
      this.core.setAuthMode(2);
      this.core.setCompressionAlgorithms("none,zlib");
      // The algorithm settings are comma-separated name lists, and the MAC list is set to an empty
      // string.
      this.core.setEncryptionAlgorithms("aes256-ctr,aes192-ctr,aes128-ctr,3des-ctr,aes256-gcm@openssh.com,aes128-gcm@openssh.com,chacha20-poly1305@openssh.com");
      this.core.setMacAlgorithms("");
      this.core.setHost("");
      this.core.setPort(22);
      this.core.setKnownHostKey("");
      this.core.setTimeout(60);
    } catch (ComponentException ex) {
      // defaults that fail to apply are left unset
    }
    this.core.loadingDefaults = false;
  }

	/** Constructor with custom listener. */
	public SshConnection(SshConnectionListener listener) {
		this(listener, null);
	}
	/** Constructor with custom listener and session owner (defaults to this instance). */
	public SshConnection(SshConnectionListener listener, Object owner) {
	    // Only the session is built on this path; core and evTarget keep their null initial
	    // values.
	    this.listener = listener;
		setUpSession(owner);
	}

	/** Sets up the sea session with its defaults and the given owner (defaults to this instance). */
	private void setUpSession(Object owner) {
		try {
			// A null owner is replaced by the connection itself, as the core constructor does with
			// a null event source.
			session = new sea(this, (owner == null) ? this : owner);
			// bW is set true before the setup calls and back to false after them, even when one
			// throws ComponentException.
			session.bW = true;
		    session.e(false);				    
		    // Where they overlap, the setup values match the core defaults: "none,zlib", the same
		    // cipher list, 22 and 60, plus the text password,publickey.
		    session.d("password,publickey");
		    session.o_(60);
		    session.b("");
		    session.h_(22);
		    session.w("");
		    session.e("none,zlib");
		    session.f("aes256-ctr,aes192-ctr,aes128-ctr,3des-ctr,aes256-gcm@openssh.com,aes128-gcm@openssh.com,chacha20-poly1305@openssh.com");
		} catch (ComponentException ex) {
		}
		session.bW = false;
	}

  public String runCommand(String cmd) {
    try {
      // Goes through core only; the session takes no part.
      return this.core.config(cmd);
    } catch (ComponentException ex) {
      throw new ComponentRuntimeException(ex);
    }
  }

  /**
   * Each handler callback from here to onFileData keeps its argument order, and array arguments
   * reach the handler as the caller's own arrays.
   */
  @Override
  public void onStatus(int code, String description) {
    if (this.evTarget != null)
      this.evTarget.onStatus(code, description);
  }

  @Override
  public void onForward(String forwarderIP, int forwarderPort, String destinationIP)
  {
    if (this.evTarget != null)
      this.evTarget.onForward(forwarderIP, forwarderPort, destinationIP);
  }

  @Override
  public void onWarning(int warningId, String message) {
    if (this.evTarget != null)
      this.evTarget.onWarning(warningId, message);
  }

  @Override
  public void onEvent(int eventType, String messageTitle, String message, String language)
  {
    if (this.evTarget != null)
      this.evTarget.onEvent(eventType, messageTitle, message, language);
  }

  @Override
  public void onDetailedEvent(int eventId, String messageTitle, String detailedDescription, String ipAddresses, String userName)
  {
    if (this.evTarget != null)
      this.evTarget.onDetailedEvent(eventId, messageTitle, detailedDescription, ipAddresses, userName);
  }

  @Override
  public void onNotice(int channel, String from, String message) {
    if (this.evTarget != null)
      this.evTarget.onNotice(channel, from, message);
  }

  @Override
  public void onChoices(String[] question)
  {
    if (this.evTarget != null)
      this.evTarget.onChoices(question);
  }

  @Override
  public void onPrompt(String lang, String question, String type, String[] rules, boolean echo) {
    if (this.evTarget != null)
      this.evTarget.onPrompt(lang, question, type, rules, echo);
  }

  @Override
  public void onAuthRequest(byte[] sessReq, String sessId, String sessName, String queryType, String sessResponse, String infos, boolean[] echos)
  {
    // echos is the caller's boolean array, so values the handler writes into it are seen by the
    // caller.
    if (this.evTarget != null)
      this.evTarget.onAuthRequest(sessReq, sessId, sessName, queryType, sessResponse, infos, echos);
  }

  @Override
  public void onBanner(String hostVersion) {
    if (this.evTarget != null)
      this.evTarget.onBanner(hostVersion);
  }

  @Override
  public void onHostKeys(int i, String hostKey, String userKey, String _userKey, String[] type)
  {
    if (this.evTarget != null)
      this.evTarget.onHostKeys(i, hostKey, userKey, _userKey, type);
  }

  @Override
  public void onFileData(int op, String id1, String id2, String title, long index, int size, byte[] data)
  {
    if (this.evTarget != null)
      this.evTarget.onFileData(op, id1, id2, title, index, size, data);
  }

	/** Call method handler. */
	public String execute(String command) {
		// Runs the command on the session; a ComponentException failure is rethrown wrapped in ComponentRuntimeException, so callers
		// only ever see ComponentRuntimeException.
		try {
			// Goes through the session, whereas runCommand goes through core.
			return session.aU(command);
		} catch (ComponentException ex) {
			throw new ComponentRuntimeException(ex);
		}
	}

	/**
	 * From here on, each method passes its arguments to the listener in the same order; int[],
	 * boolean[], long[] and String[] arguments are the caller's own arrays, so anything the
	 * listener writes into them is seen by the caller, and without a listener they stay as given.
	 */
	public void a(String residue, int code, String message, int[] blob, String[] mac, String[] head, String[] foot) {
	    if (listener != null)
	        listener.a(residue, code, message, blob, mac, head, foot);
	}

	public void a(String command, int code, boolean[] result) {
	    if (listener != null)
	        listener.a(command, code, result);
	}

	/**
	 * This b forwards to the listener's a overload, not to a b.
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
	 * Same parameters as the preceding a, but forwarded to listener.b, so the two stay apart on
	 * the listener side.
	 */
	public void b(String host, String port, String command, boolean isReturn, int[] result) {
	    if (listener != null)
	        listener.b(host, port, command, isReturn, result);
	}

	public void a(String host, int port, String command) {
	    if (listener != null)
	        listener.a(host, port, command);
	}

	/**
	 * Like the preceding a, but forwarded to listener.b.
	 */
	public void b(String host, int port, String command) {
	    if (listener != null)
	        listener.b(host, port, command);
	}

	public void a(String host, String port, String command, String outcome, int[] result) {
	    if (listener != null)
	        listener.a(host, port, command, outcome, result);
	}

	/**
	 * All nineteen arguments are passed on in the order received.
	 */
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
	 * Same parameters as the b above, but forwarded to listener.c.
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

	/**
	 * Each of the twelve array arguments reaches the listener as the caller's own array.
	 */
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
	 * This a forwards to the listener's b overload.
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

/*
 * Twelve callbacks under the names a, b and c, told apart only by their parameter lists.
 */
package PeldeTec;

/** Listener of ProtocolAdapter: receives the messaging engine's events. */
public interface ProtocolAdapterListener {
	void a(String serverName, String application, int clientId, String processState);
	void a(String serverName, String application, String processState);
	void a();
	void b(String serverName, String application, int clientId, String processState);
	void a(int value, String processState);
	void a(String serverName, String processState);
	/**
	 * Same arity as the first a; only clientId's type, String here and int there, decides which
	 * overload a call binds to.
	 */
	void a(String serverName, String application, String clientId, String processState);
	/**
	 * Unlike the other b overloads, clientId comes first here.
	 */
	void b(String clientId, String serverName, String application);
	void c(String serverName, String application, String processState);
	void a(String lm);
	void b(String admField, String fad, String field, String securityParameters);
	void a(int procedure, String errstring, int line, String file, String secondarystring, String primarystring, String path, int errno);
}

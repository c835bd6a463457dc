// Stand-in for the outside messaging engine's (eha) callback interface: the events it raises.
package PeldeTec;

public interface oxa {
	void b(String serverName, String application, int clientId, String processState);
	void c(String serverName, String application, String processState);
	void a();
	void a(String serverName, String application, int clientId, String processState);
	void a(int value, String processState);
	void a(String serverName, String processState);
	void b(String serverName, String application, String clientId, String processState);
	void b(String clientId, String serverName, String application);
	void a(String serverName, String application, String processState);
	void a(String lm);
	void a(String admField, String fad, String field, String securityParameters);
	void a(int procedure, String errstring, int line, String file, String secondarystring, String primarystring, String path, int errno);
}

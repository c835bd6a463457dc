package PeldeTec;

/** Listener of SshSession: receives the SSH engine's events. */
public interface SshSessionListener {
	void a(int reason, String message);
	void b(int reason, String message);
	void c(int reason, String message);
	void a(int type, String language, String message);
	void a(String[] messages);
	void a(String authType, String methods, String prefix, String[] prompts, boolean echo);
	void a(byte[] clientKey, String algoServer, String algoClient, String algoSign, String fingerprint, String keySize, boolean[] continuing);
	void a(String message);
	void a(byte[] data);
	void b(byte[] data);
}

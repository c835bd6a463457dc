package PeldeTec;

/** Listener of SftpSession: receives the SFTP engine's events. */
public interface SftpSessionListener {
	void a(int reason, String message);
	void a(String username, int port, String data);
	void a(String type, String lang, String message, long lineNumber, String libName, String stackTrace);
	void b(int reason, String message);
	void a(int size);
	void c(int reason, String message);
	void a(String hash, String gSSError);
	void a(int reason, String message, String language);
	void a(String authType, boolean[] continuing);
	void b(String algoServer, String algoClient);
	void a(String authType, String methods, String prefix, String prompt, String instruction, boolean echo);
	void a(byte[] clientKey, String algoServer, String algoClient, String algoSign, boolean[] continuing);
	void a(String message);
	void b(int remaining);
	void b(String serializedAttribs, int typeASN, String getOID);
	void a(int version, long reserved1, int reserved2, byte[] reserved3);
}

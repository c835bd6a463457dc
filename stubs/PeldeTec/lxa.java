// Stand-in for the outside SFTP engine's (ria) callback interface: the events it raises.
package PeldeTec;

public interface lxa {
	void a(int reason, String message);
	void a(String username, int port, String data);
	void a(String type, String lang, String message, long lineNumber, String libName, String stackTrace);
	void b(int reason, String message);
	void b(int size);
	void c(int reason, String message);
	void a(String hash, String gSSError);
	void a(int reason, String message, String language);
	void a(String authType, boolean[] continuing);
	void b(String algoServer, String algoClient);
	void a(String authType, String methods, String prefix, String prompt, String instruction, boolean echo);
	void a(byte[] clientKey, String algoServer, String algoClient, String algoSign, boolean[] continuing);
	void b_(String message);
	void a(int remaining);
	void b(String serializedAttribs, int typeASN, String getOID);
	void a(int version, long reserved1, int reserved2, byte[] reserved3);
}

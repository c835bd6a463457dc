// Stand-in for the outside SSH engine (auth method list variant) under its short name: keeps its
// settings on the SSH transport stand-in and opens no connection.
package PeldeTec;

public class sea extends SshTransportBase {
  public sea(jwa events, Object owner) {
  }

  public void e(boolean active) throws tla { put("Active", active); }
  public void d(String authMethods) throws tla { put("AuthMethods", authMethods); }
  public void o_(int timeout) throws tla { put("Timeout", timeout); }
  public void b(String host) throws tla { put("Host", host); }
  public void h_(int port) throws tla { put("Port", port); }
  public void w(String knownHostKey) throws tla { put("KnownHostKey", knownHostKey); }
  public void e(String compression) throws tla { setCompressionAlgorithms(compression); }
  public void f(String ciphers) throws tla { setEncryptionAlgorithms(ciphers); }
}

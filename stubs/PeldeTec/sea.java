// Stand-in for the outside SSH engine (auth method list variant) under its short name: keeps its
// settings on the SSH transport stand-in and opens no connection.
package PeldeTec;

public class sea extends SshTransportBase {
  public sea(jwa events, Object owner) {
  }

  public void e(boolean active) throws ComponentException { put("Active", active); }
  public void d(String authMethods) throws ComponentException { put("AuthMethods", authMethods); }
  public void o_(int timeout) throws ComponentException { put("Timeout", timeout); }
  public void b(String host) throws ComponentException { put("Host", host); }
  public void h_(int port) throws ComponentException { put("Port", port); }
  public void w(String knownHostKey) throws ComponentException { put("KnownHostKey", knownHostKey); }
  public void e(String compression) throws ComponentException { setCompressionAlgorithms(compression); }
  public void f(String ciphers) throws ComponentException { setEncryptionAlgorithms(ciphers); }
}

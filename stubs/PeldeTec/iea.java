// Stand-in for the outside SSH client engine under its short name: SshClientCore (same defaults).
package PeldeTec;

public class iea extends SshClientCore implements hda {
  public iea(fwa events, Object owner) {
    super(events, owner);
  }

  public void e(boolean active) throws tla { setActive(active); }
  public void h_(int localPort) throws tla { setLocalPort(localPort); }
  public void u(int authMode) throws tla { setAuthMode(authMode); }
  public void c(String compression) throws tla { setCompressionAlgorithms(compression); }
  public void d(String ciphers) throws tla { setEncryptionAlgorithms(ciphers); }
  public void b(String macs) throws tla { setMacAlgorithms(macs); }
  public void y(String host) throws tla { setHost(host); }
  public void n(int port) throws tla { setPort(port); }
  public void x(String knownHostKey) throws tla { setKnownHostKey(knownHostKey); }
  public void i(int timeout) throws tla { setTimeout(timeout); }
}

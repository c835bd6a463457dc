// Stand-in for the outside SSH client engine under its short name: SshClientCore (same defaults).
package PeldeTec;

public class iea extends SshClientCore implements hda {
  public iea(fwa events, Object owner) {
    super(events, owner);
  }

  public void e(boolean active) throws ComponentException { setActive(active); }
  public void h_(int localPort) throws ComponentException { setLocalPort(localPort); }
  public void u(int authMode) throws ComponentException { setAuthMode(authMode); }
  public void c(String compression) throws ComponentException { setCompressionAlgorithms(compression); }
  public void d(String ciphers) throws ComponentException { setEncryptionAlgorithms(ciphers); }
  public void b(String macs) throws ComponentException { setMacAlgorithms(macs); }
  public void y(String host) throws ComponentException { setHost(host); }
  public void n(int port) throws ComponentException { setPort(port); }
  public void x(String knownHostKey) throws ComponentException { setKnownHostKey(knownHostKey); }
  public void i(int timeout) throws ComponentException { setTimeout(timeout); }
}

// Stand-in for the outside SSH client engine: keeps its settings and opens no connection.
package PeldeTec;

public class SshClientCore extends SshTransportBase {
  public SshClientCore(Object events, Object owner) {
  }

  public void setActive(boolean value) throws ComponentException {
    put("Active", value);
  }

  public void setFileMode(String value) throws ComponentException {
    put("FileMode", value);
  }

  public void setLocalHost(String value) throws ComponentException {
    put("LocalHost", value);
  }

  public void setLocalPort(int value) throws ComponentException {
    put("LocalPort", value);
  }

  public void setKeepAlive(boolean value) throws ComponentException {
    put("KeepAlive", value);
  }

  public void setUser(String value) throws ComponentException {
    put("User", value);
  }

  public void setPassword(String value) throws ComponentException {
    put("Password", value);
  }

  public void setAuthMode(int value) throws ComponentException {
    put("AuthMode", value);
  }

  public void setHost(String value) throws ComponentException {
    put("Host", value);
  }

  public void setPort(int value) throws ComponentException {
    put("Port", value);
  }

  public void setKnownHostKey(String value) throws ComponentException {
    put("KnownHostKey", value);
  }

  public void setTimeout(int value) throws ComponentException {
    put("Timeout", value);
  }
}

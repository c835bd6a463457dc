// Stand-in for the outside SSH client engine: keeps its settings and opens no connection.
package PeldeTec;

public class SshClientCore extends SshTransportBase {
  public SshClientCore(Object events, Object owner) {
  }

  public void setActive(boolean value) throws tla {
    put("Active", value);
  }

  public void setFileMode(String value) throws tla {
    put("FileMode", value);
  }

  public void setLocalHost(String value) throws tla {
    put("LocalHost", value);
  }

  public void setLocalPort(int value) throws tla {
    put("LocalPort", value);
  }

  public void setKeepAlive(boolean value) throws tla {
    put("KeepAlive", value);
  }

  public void setUser(String value) throws tla {
    put("User", value);
  }

  public void setPassword(String value) throws tla {
    put("Password", value);
  }

  public void setAuthMode(int value) throws tla {
    put("AuthMode", value);
  }

  public void setHost(String value) throws tla {
    put("Host", value);
  }

  public void setPort(int value) throws tla {
    put("Port", value);
  }

  public void setKnownHostKey(String value) throws tla {
    put("KnownHostKey", value);
  }

  public void setTimeout(int value) throws tla {
    put("Timeout", value);
  }
}

// Stand-in for the outside secure channel engine that SecureConnection owns: keeps its settings,
// the connection settings it is given and whether it was finished; opens no connection.
package PeldeTec;

public class SecureChannelCore extends EngineSettings<ComponentException> {
  ConnectionSettings connection;
  boolean finished;

  public SecureChannelCore(TransportEvents events, Object owner) {
    super(ComponentException::new);
    put("DebugMode", false);
    put("SecurityMode", 0);
    put("UseIPv6", false);
    put("Timeout", 0);
    put("MaskSensitive", false);
    put("LocalAddress", "");
    put("LogFile", "");
    put("RemoteHost", "");
    put("BufferSize", 0);
  }

  public void setDebugMode(boolean value) throws ComponentException { put("DebugMode", value); }
  public void setSecurityMode(int value) throws ComponentException { put("SecurityMode", value); }
  public boolean getUseIPv6() { return getBool("UseIPv6"); }
  public void setUseIPv6(boolean value) { put("UseIPv6", value); }
  public int getTimeout() { return getInt("Timeout"); }
  public void setTimeout(int value) { put("Timeout", value); }
  public boolean getMaskSensitive() { return getBool("MaskSensitive"); }
  public void setMaskSensitive(boolean value) { put("MaskSensitive", value); }
  public void setLocalAddress(String value) { put("LocalAddress", value); }
  public void setLogFile(String value) { put("LogFile", value); }
  public void setRemoteHost(String value) throws ComponentException { put("RemoteHost", value); }
  public void setBufferSize(int value) throws ComponentException { put("BufferSize", value); }

  public void configure(ConnectionSettings settings) throws ComponentException {
    connection = settings;
  }

  public void finish() throws ComponentException {
    finishInternal();
  }

  void finishInternal() throws ComponentException {
    finished = true;
  }
}

// Stand-in for the outside SCP client engine: keeps its settings and opens no connection.
package PeldeTec;

public class ScpClientCore extends EngineSettings<ComponentException> {
  public ScpClientCore(ScpEventSink events, Object owner) {
    super(ComponentException::new);
  }

  public void setActive(boolean value) throws ComponentException {
    put("Active", value);
  }

  public void setStartPosition(long value) throws ComponentException {
    put("StartPosition", value);
  }

  public void setRemoteFile(String value) throws ComponentException {
    put("RemoteFile", value);
  }
}

// Stand-in for the outside SCP client engine's (ScpClientCore) callback interface: the events it raises.
package PeldeTec;

public interface ScpEventSink {
  void onStatus(int code, String description);
  void onData(byte[] data);
  void onSftpEvent(int i, String orgPath, int acl, String owner, String group, String file, int size);
}

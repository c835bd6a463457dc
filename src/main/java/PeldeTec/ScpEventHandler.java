package PeldeTec;

/** Listener of ScpSession: receives the SCP client engine's events. */
public interface ScpEventHandler {
  void onStatus(int code, String description);
  void onData(byte[] data);
  void onSftpEvent(int i, String orgPath, int acl, String owner, String group, String file, int size);
}

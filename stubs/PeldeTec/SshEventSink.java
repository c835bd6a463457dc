// Stand-in for the outside SSH client engine's (SshClientCore) callback interface: the events it raises.
package PeldeTec;

public interface SshEventSink {
  void onStatus(int code, String description);
  void onForward(String forwarderIP, int forwarderPort, String destinationIP);
  void onWarning(int warningId, String message);
  void onEvent(int eventType, String messageTitle, String message, String language);
  void onDetailedEvent(int eventId, String messageTitle, String detailedDescription, String ipAddresses, String userName);
  void onNotice(int channel, String from, String message);
  void onChoices(String[] question);
  void onPrompt(String lang, String question, String type, String[] rules, boolean echo);
  void onAuthRequest(byte[] sessReq, String sessId, String sessName, String queryType, String sessResponse, String infos, boolean[] echos);
  void onBanner(String hostVersion);
  void onHostKeys(int i, String hostKey, String userKey, String _userKey, String[] type);
  void onFileData(int op, String id1, String id2, String title, long index, int size, byte[] data);
}

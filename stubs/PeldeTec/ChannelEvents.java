// Stand-in for the outside secure messaging engine's message events interface.
package PeldeTec;

public interface ChannelEvents {
  void onEvent(String eventType, int handle, String param);
  void onStatus(int statusCode, String description);
}

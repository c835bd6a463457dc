/*
 * Declares the callbacks ForwardingHandler relays from the forwarding client engine, one method
 * per event kind. onRedirect and onServerCertificate also take a boolean array shared with the
 * caller, so a value the listener stores in it is seen by the caller.
 */
package PeldeTec;

/** Listener of ForwardingHandler: receives the forwarding client engine's events. */
public interface ClientListener {
   void onMessage(String first, String second, String third, int code, String fourth);
   void onError(int code, String description);
   void onStatusText(String first, int code, String second);
   void onConnected(int code, String description);
   void onDisconnected(int code, String description);
   void onDataReceived(int code, String first, int value, String second, String third, byte[] data);
   void onHeader(String first, String second, String third);
   void onLog(int level, String first, String second);
   void onTransferStart(int code, String first, int value, String second);
   void onTransferEnd(int code, String first, int value, String second);
   /**
    * Every method returns void, so the accept array is the listener's only way to answer.
    */
   void onRedirect(int code, String first, int value, String second, boolean[] accept);
   void onStatus(int code, String description);
   void onSecureStatus(int code, String description);
   void onServerCertificate(byte[] certificate, String first, String second, String third, boolean[] accept);
   void onCookie(String text);
   void onSetCookie(String first, String second, String third, String fourth, String fifth);
}

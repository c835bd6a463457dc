/*
 * Wraps a client component and forwards each event it raises to an optional listener, dropping
 * events when no listener is set. The constructor creates the component with this object as its
 * event sink and an owner (this object when none is given). It then applies default settings while
 * the component's initializing flag is set. addText, addEntry and encodeText delegate to the
 * component and rethrow its checked errors as runtime exceptions.
 */
package PeldeTec;

public class ForwardingHandler implements ClientEvents {
   private ClientComponent engine = null;
   private ClientListener listener = null;

   /**
    * Same as passing a null listener, so every event is discarded.
    */
   public ForwardingHandler() {
      this(null);
   }

   public ForwardingHandler(ClientListener listener) {
      this(listener, null);
   }

   public ForwardingHandler(ClientListener listener, Object owner) {
      this.listener = listener;

      // Applies port 0 and empty host values, no auto-connect, keep-alive, no retries and a
      // timeout of 60. The numeric auth scheme, proxy, firewall and SSL protocol codes are passed
      // through as they are.
      try {
         this.engine = new ClientComponent(this, owner == null ? this : owner);
         this.engine.initializing = true;
         this.engine.setAutoConnect(false);
         this.engine.setLocalPort(0);
         this.engine.setLocalHost("");
         this.engine.setProxyPort(0);
         this.engine.setProxyType(0);
         this.engine.setKeepAlive(true);
         this.engine.setAuthScheme(2);
         this.engine.setFirewallPort(0);
         this.engine.setFirewallType(0);
         this.engine.setProxyServer("");
         this.engine.setFirewallHost("");
         this.engine.setRetries(0);
         this.engine.setSslProtocol(3);
         this.engine.setTimeout(60);
      } catch (ComponentException e) {
      }

      // Cleared after the defaults, whether or not all of them were applied.
      this.engine.initializing = false;
   }

   /**
    * Wraps the text in a ClientEntry and adds it. A checked component failure surfaces as
    * ComponentRuntimeException, so callers need no throws clause.
    */
   public void addText(String text) {
      try {
         this.engine.add(new ClientEntry(text));
      } catch (ComponentException e) {
         throw new ComponentRuntimeException(e);
      }
   }

   /**
    * Same as addText, but builds the entry from a code and three strings.
    */
   public void addEntry(int code, String name, String value, String extra) {
      try {
         this.engine.add(new ClientEntry(code, name, value, extra));
      } catch (ComponentException e) {
         throw new ComponentRuntimeException(e);
      }
   }

   /**
    * Returns the component's encoding of text, converting its checked failure to
    * ComponentRuntimeException.
    */
   public String encodeText(String text) {
      try {
         return this.engine.encode(text);
      } catch (ComponentException e) {
         throw new ComponentRuntimeException(e);
      }
   }

   /**
    * This and each event callback below pass their arguments unchanged to the listener when one is
    * set, and otherwise do nothing.
    */
   @Override
   public void onMessage(String first, String second, String third, int code, String fourth) {
      if (this.listener != null) {
         this.listener.onMessage(first, second, third, code, fourth);
      }

   }

   @Override
   public void onError(int code, String description) {
      if (this.listener != null) {
         this.listener.onError(code, description);
      }

   }

   @Override
   public void onStatusText(String first, int code, String second) {
      if (this.listener != null) {
         this.listener.onStatusText(first, code, second);
      }

   }

   @Override
   public void onConnected(int code, String description) {
      if (this.listener != null) {
         this.listener.onConnected(code, description);
      }

   }

   @Override
   public void onDisconnected(int code, String description) {
      if (this.listener != null) {
         this.listener.onDisconnected(code, description);
      }

   }

   @Override
   public void onDataReceived(int code, String first, int value, String second, String third, byte[] data) {
      if (this.listener != null) {
         this.listener.onDataReceived(code, first, value, second, third, data);
      }

   }

   @Override
   public void onHeader(String first, String second, String third) {
      if (this.listener != null) {
         this.listener.onHeader(first, second, third);
      }

   }

   @Override
   public void onLog(int level, String first, String second) {
      if (this.listener != null) {
         this.listener.onLog(level, first, second);
      }

   }

   @Override
   public void onTransferStart(int code, String first, int value, String second) {
      if (this.listener != null) {
         this.listener.onTransferStart(code, first, value, second);
      }

   }

   @Override
   public void onTransferEnd(int code, String first, int value, String second) {
      if (this.listener != null) {
         this.listener.onTransferEnd(code, first, value, second);
      }

   }

   /**
    * The same accept array reaches the listener, so anything the listener writes into it is
    * visible to the caller of this method.
    */
   @Override
   public void onRedirect(int code, String first, int value, String second, boolean[] accept) {
      if (this.listener != null) {
         this.listener.onRedirect(code, first, value, second, accept);
      }

   }

   @Override
   public void onStatus(int code, String description) {
      if (this.listener != null) {
         this.listener.onStatus(code, description);
      }

   }

   @Override
   public void onSecureStatus(int code, String description) {
      if (this.listener != null) {
         this.listener.onSecureStatus(code, description);
      }

   }

   /**
    * As in onRedirect, whatever the listener writes to accept is visible to the caller.
    */
   @Override
   public void onServerCertificate(byte[] certificate, String first, String second, String third, boolean[] accept) {
      if (this.listener != null) {
         this.listener.onServerCertificate(certificate, first, second, third, accept);
      }

   }

   @Override
   public void onCookie(String text) {
      if (this.listener != null) {
         this.listener.onCookie(text);
      }

   }

   @Override
   public void onSetCookie(String first, String second, String third, String fourth, String fifth) {
      if (this.listener != null) {
         this.listener.onSetCookie(first, second, third, fourth, fifth);
      }

   }
}

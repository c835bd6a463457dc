// Stand-in for the outside forwarding client engine: keeps its settings and the entries handed to
// it, and opens no connection.
package PeldeTec;

public class ClientComponent extends EngineSettings<ComponentException> {
   public ClientComponent(ClientEvents events, Object owner) {
      super(ComponentException::new);
   }

   public void add(ClientEntry entry) throws ComponentException { entries.add(entry); }

   public String encode(String setting) throws ComponentException { return config(setting); }

   public void setAutoConnect(boolean value) throws ComponentException { put("AutoConnect", value); }
   public void setLocalPort(int value) throws ComponentException { put("LocalPort", value); }
   public void setLocalHost(String value) throws ComponentException { put("LocalHost", value); }
   public void setProxyPort(int value) throws ComponentException { put("ProxyPort", value); }
   public void setProxyType(int value) throws ComponentException { put("ProxyType", value); }
   public void setKeepAlive(boolean value) throws ComponentException { put("KeepAlive", value); }
   public void setAuthScheme(int value) throws ComponentException { put("AuthScheme", value); }
   public void setFirewallPort(int value) throws ComponentException { put("FirewallPort", value); }
   public void setFirewallType(int value) throws ComponentException { put("FirewallType", value); }
   public void setProxyServer(String value) throws ComponentException { put("ProxyServer", value); }
   public void setFirewallHost(String value) throws ComponentException { put("FirewallHost", value); }
   public void setRetries(int value) throws ComponentException { put("Retries", value); }
   public void setSslProtocol(int value) throws ComponentException { put("SslProtocol", value); }
   public void setTimeout(int value) throws ComponentException { put("Timeout", value); }
}

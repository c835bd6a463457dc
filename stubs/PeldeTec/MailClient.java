// Stand-in for the outside mail client engine: keeps its settings and the entries handed to it,
// and opens no connection.
package PeldeTec;

public class MailClient extends EngineSettings<MailException> {
	public MailClient(MailEventHandler events, Object parent) {
		super(MailException::new);
	}

	public void add(MailEntry entry) throws MailException { entries.add(entry); }

	public void setAutoDecode(boolean value) throws MailException { put("AutoDecode", value); }
	public void setAuthMechanism(int value) throws MailException { put("AuthMechanism", value); }
	public void setIdle(boolean value) throws MailException { put("Idle", value); }
	public void setUser(String value) throws MailException { put("User", value); }
	public void setMailbox(String value) throws MailException { put("Mailbox", value); }
	public void setPassword(String value) throws MailException { put("Password", value); }
	public void setServer(String value) throws MailException { put("Server", value); }
	public void setPeek(boolean value) throws MailException { put("Peek", value); }
	public void setSearchCriteria(String value) throws MailException { put("SearchCriteria", value); }
	public void setHashAlgorithm(String value) throws MailException { put("HashAlgorithm", value); }
	public void setCertificate(String value) throws MailException { put("Certificate", value); }
	public void setPort(int value) throws MailException { put("Port", value); }
	public void setSslStartMode(int value) throws MailException { put("SslStartMode", value); }
	public void setTimeout(int value) throws MailException { put("Timeout", value); }
	public void setLocalHost(String value) throws MailException { put("LocalHost", value); }
}

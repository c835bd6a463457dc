// Stand-in for the outside secure messaging (AS3) engine's message base: keeps the header names,
// subject, temp path and its own settings; the channel work is its subclass's.
package PeldeTec;

public abstract class SecureMessageBase extends EngineSettings<ComponentException> {
  protected String fromHeader, toHeader, versionHeader, subject;

  protected SecureMessageBase(HeaderTable headers, Object events) {
    super(ComponentException::new);
    put("SignatureType", "");
    put("EncryptionType", "");
    put("LogFilename", "");
    put("LogOptions", "");
    put("LogDebug", false);
    put("RequireEncrypt", false);
    put("RequireSign", false);
    put("TempPath", "");
  }

  public String getSignatureType() {
    return get("SignatureType");
  }

  public String getEncryptionType() {
    return get("EncryptionType");
  }

  public String getLogFilename() {
    return get("LogFilename");
  }

  public void setLogFilename(String value) {
    put("LogFilename", value);
  }

  public void setTempPath(String value) {
    put("TempPath", value);
  }

  public abstract void finish() throws ComponentException;

  abstract void finishInternal() throws ComponentException;

  public abstract int getTimeout();

  public abstract void setTimeout(int timeout);

  public abstract void configure(ConnectionSettings settings) throws ComponentException;
}

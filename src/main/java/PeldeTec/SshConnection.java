package PeldeTec;

/**
 * Wraps an SshClientCore and forwards each of its events to the handler given at construction.
 * Events are dropped when no handler was given.
 */
public class SshConnection implements SshEventSink
{
  private SshClientCore m = null;
  private SshEventHandler evTarget = null;

  public SshConnection() {
    this(null);
  }

  public SshConnection(SshEventHandler evTarget
)
  {
    this(evTarget
, null);
  }

  public SshConnection(SshEventHandler evTarget
, Object evSource)
  {
    this.evTarget = evTarget
;
    try {
      // When no event source is given, this object itself is reported as the source of events.
      this.m = new SshClientCore(this, evSource == null ? this : evSource);
      // loadingDefaults is true only while the defaults below are applied.
      this.m.loadingDefaults = true;
      this.m.setActive(false);
      this.m.setFileMode("0600");
      this.m.setLocalHost("");
      this.m.setLocalPort(0);
      this.m.setKeepAlive(false);
      this.m.setUser("");
      this.m.setPassword("");
      this.m.setAuthMode(2);
      ((SshTransportBase)this.m).setCompressionAlgorithms("none,zlib");
      ((SshTransportBase)this.m).setEncryptionAlgorithms("aes256-ctr,aes192-ctr,aes128-ctr,3des-ctr,aes256-gcm@openssh.com,aes128-gcm@openssh.com,chacha20-poly1305@openssh.com");
      ((SshTransportBase)this.m).setMacAlgorithms("");
      this.m.setHost("");
      this.m.setPort(22);
      this.m.setKnownHostKey("");
      this.m.setTimeout(60);
    } catch (ComponentException ex) {
      // defaults that fail to apply are left unset
    }
    // This is reset outside the try block, so it is cleared even when one of the setters throws.
    this.m.loadingDefaults = false;
  }

  /**
   * Passes cmd to the core's config and rethrows a checked ComponentException as the unchecked
   * ComponentRuntimeException.
   */
  public String runCommand(String cmd) {
    try {
      return this.m.config(cmd);
    } catch (ComponentException ex) {
      throw new ComponentRuntimeException(ex);
    }
  }

  @Override
  public void onStatus(int code, String description) {
    // Each event method below passes its arguments through unchanged, and does nothing when no
    // handler was given.
    if (this.evTarget != null)
      this.evTarget.onStatus(code, description);
  }

  @Override
  public void onForward(String forwarderIP, int forwarderPort, String destinationIP)
  {
    if (this.evTarget != null)
      this.evTarget.onForward(forwarderIP, forwarderPort, destinationIP);
  }

  @Override
  public void onWarning(int warningId, String message) {
    if (this.evTarget != null)
      this.evTarget.onWarning(warningId, message);
  }

  @Override
  public void onEvent(int eventType, String messageTitle, String message, String language)
  {
    if (this.evTarget != null)
      this.evTarget.onEvent(eventType, messageTitle, message, language);
  }

  @Override
  public void onDetailedEvent(int eventId, String messageTitle, String detailedDescription, String ipAddresses, String userName)
  {
    if (this.evTarget != null)
      this.evTarget.onDetailedEvent(eventId, messageTitle, detailedDescription, ipAddresses, userName);
  }

  @Override
  public void onNotice(int channel, String from, String message) {
    if (this.evTarget != null)
      this.evTarget.onNotice(channel, from, message);
  }

  @Override
  public void onChoices(String[] question)
  {
    if (this.evTarget != null)
      this.evTarget.onChoices(question);
  }

  @Override
  public void onPrompt(String lang, String question, String type, String[] rules, boolean echo) {
    if (this.evTarget != null)
      this.evTarget.onPrompt(lang, question, type, rules, echo);
  }

  @Override
  public void onAuthRequest(byte[] sessReq, String sessId, String sessName, String queryType, String sessResponse, String infos, boolean[] echos)
  {
    if (this.evTarget != null)
      this.evTarget.onAuthRequest(sessReq, sessId, sessName, queryType, sessResponse, infos, echos);
  }

  @Override
  public void onBanner(String hostVersion) {
    if (this.evTarget != null)
      this.evTarget.onBanner(hostVersion);
  }

  @Override
  public void onHostKeys(int i, String hostKey, String userKey, String _userKey, String[] type)
  {
    if (this.evTarget != null)
      this.evTarget.onHostKeys(i, hostKey, userKey, _userKey, type);
  }

  @Override
  public void onFileData(int op, String id1, String id2, String title, long index, int size, byte[] data)
  {
    if (this.evTarget != null)
      this.evTarget.onFileData(op, id1, id2, title, index, size, data);
  }
}

/*
 * Wraps an ScpClientCore built in the constructor. Defaults are applied while the core's
 * loadingDefaults flag is true, runCommand passes config strings to the core, and each event the
 * core reports is passed on to the optional handler.
 */
package PeldeTec;

public class ScpSession implements ScpEventSink
{
  private ScpClientCore core = null;
  private ScpEventHandler evTarget = null;

  public ScpSession() {
    this(null);
  }

  public ScpSession(ScpEventHandler evTarget
)
  {
    this(evTarget
, null);
  }

  public ScpSession(ScpEventHandler evTarget
, Object evSource)
  {
    this.evTarget = evTarget
;
    // A ComponentException from one default stops the defaults after it, yet loadingDefaults is
    // still reset below.
    try {
      // With no event source given, the session itself is passed as the source.
      this.core = new ScpClientCore(this, evSource == null ? this : evSource);
      this.core.loadingDefaults = true;
      this.core.setActive(false);
      this.core.setStartPosition(0);
      this.core.setRemoteFile("");
    } catch (ComponentException ex) {
      // defaults that fail to apply are left unset
    }
    this.core.loadingDefaults = false;
  }

  public String runCommand(String cmd) {
    try {
      // A checked ComponentException is rethrown wrapped in the unchecked
      // ComponentRuntimeException.
      return this.core.config(cmd);
    } catch (ComponentException ex) {
      throw new ComponentRuntimeException(ex);
    }
  }

  @Override
  public void onStatus(int code, String description) {
    if (this.evTarget != null)
      this.evTarget.onStatus(code, description);
  }

  @Override
  public void onData(byte[] data)
  {
    if (this.evTarget != null)
      this.evTarget.onData(data);
  }

  @Override
  public void onSftpEvent(int i, String orgPath, int acl, String owner, String group, String file, int size)
  {
    if (this.evTarget != null)
      this.evTarget.onSftpEvent(i, orgPath, acl, owner, group, file, size);
  }
}

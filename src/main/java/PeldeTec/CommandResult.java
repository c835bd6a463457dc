package PeldeTec;

/** What a command handler answers: write(out) puts its packets into the reply. */
public abstract class CommandResult {
  private final boolean more;

  /** more: further results follow this one. */
  protected CommandResult(boolean more) {
    this.more = more;
  }

  public abstract void write(PacketBuilder out) throws Exception;

  /** The server status: autocommit, and more results when they follow. */
  protected int status() {
    return more ? 0x0A : 0x02;
  }

  /** An EOF packet: no warnings, the status. */
  static void eof(PacketBuilder out, int status) {
    out.fixed(0xFE, 1).fixed(0, 2).fixed(status, 2).end();
  }
}

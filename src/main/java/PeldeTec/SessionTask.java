package PeldeTec;

/** A task of a session: run() runs it. */
public abstract class SessionTask {
  protected final umc session;

  protected SessionTask(umc session) {
    this.session = session;
  }

  public abstract void run();
}

package PeldeTec;

/** A task of a session: run() runs it. */
public abstract class SessionTask {
  protected final SessionConnection session;

  protected SessionTask(SessionConnection session) {
    this.session = session;
  }

  public abstract void run();
}

package PeldeTec;

/** A task of a session: a() runs it. */
public abstract class rmc {
  protected final umc a;

  protected rmc(umc session) {
    a = session;
  }

  public abstract void a();
}

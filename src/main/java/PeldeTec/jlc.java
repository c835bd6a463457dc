package PeldeTec;

/** A source of a result set: a() its columns, b() its rows. */
public interface jlc {
  mcc[] a();

  mob b();
}

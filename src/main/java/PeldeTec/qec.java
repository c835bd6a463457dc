package PeldeTec;

/** Held by ConnectionContext.e; no member of it is called. */
public class qec {
}

package PeldeTec;

/** Held by ConnectionContext.f; no member of it is called. */
public class wac {
}

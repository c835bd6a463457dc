package PeldeTec;

/** The connection properties a session is configured with. */
public enum ConnectionProperty {
  CHARSET,
  DEFAULT_CHARSET
}

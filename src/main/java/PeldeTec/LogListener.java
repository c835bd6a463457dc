package PeldeTec;

/** Listener of SecureTransportClient: receives the engine's log events. */
public interface LogListener {
  void log(int logLevel, String message);
}

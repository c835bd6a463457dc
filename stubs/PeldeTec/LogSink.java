// Stand-in for the outside conversion engine's (ConversionEngine) callback interface: its log event.
package PeldeTec;

public interface LogSink {
  void log(int logLevel, String message);
}

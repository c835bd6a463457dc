package PeldeTec;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The server's log: a line for a connection at a level (1 the most important), through java.util.logging. */
public class ServerLog {
  private static final Logger LOG = Logger.getLogger("PeldeTec.server");

  public void log(int level, long connectionId, String text) {
    LOG.log(level <= 1 ? Level.INFO : Level.FINE, "[{0}] {1}", new Object[] { connectionId, text });
  }

  public void write(int level, long connectionId, String text) {
    log(level, connectionId, text);
  }
}

package PeldeTec;

/** SessionConnection under the name the metadata commands use. */
public class ServerContext extends SessionConnection {
  public ServerContext(CommandChannel channel, java.sql.Connection jdbc) {
    super(channel, jdbc);
  }

  public int getMaxColumnLength() {
    return maxColumnLength;
  }

  public SessionConnection getSession() {
    return this;
  }
}

package PeldeTec;

import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A client session of the MySQL-protocol server: its channel, the database it serves through JDBC,
 * its connection properties and charset, current database, variables and prepared statements.
 */
public class SessionConnection {
  private static final AtomicLong ids = new AtomicLong();

  public final long id = ids.incrementAndGet();
  public final CommandChannel channel;
  public final java.sql.Connection jdbc;
  public final Map<ConnectionProperty, String> properties = new EnumMap<>(ConnectionProperty.class);
  /** The current database (USE), or null. */
  public String database;
  public int maxColumnLength = 65535;
  public final ConnectionContext context = new ConnectionContext();
  public final StatementCache statements = new StatementCache();
  public final ServerLog log = new ServerLog();

  public SessionConnection(CommandChannel channel, java.sql.Connection jdbc) {
    this.channel = channel;
    this.jdbc = jdbc;
    properties.put(ConnectionProperty.DEFAULT_CHARSET, "utf8mb4");
  }

  public long getId() {
    return id;
  }

  /** The charset of the CHARSET property, else of DEFAULT_CHARSET; utf8mb4 when neither names one that is known. */
  public CharsetInfo charset() {
    CharsetInfo c = CharsetInfo.forName(properties.get(ConnectionProperty.CHARSET));
    c = c != null ? c : CharsetInfo.forName(properties.get(ConnectionProperty.DEFAULT_CHARSET));
    return c != null ? c : CharsetInfo.forName("utf8mb4");
  }

  /** The client charset's number. */
  public int getClientCharsetId() {
    return charset().id;
  }

  /** The client charset. */
  public Charset getClientCharset() {
    return charset().charset;
  }

  /** The results charset's number. */
  public int getResultCharsetId() {
    return charset().id;
  }

  public RequestStream getChannel() {
    return channel;
  }

  public ConnectionContext getContext() {
    return context;
  }

  /** The results charset. */
  public Charset getResultCharset() {
    return charset().charset;
  }

  public String getCurrentDatabase() {
    return database;
  }

  /** True when the session has a current database. */
  public boolean hasCurrentDatabase() {
    return database != null;
  }

  /** The databases the session can reach. */
  public DatabaseCatalog getDatabases() {
    return new DatabaseCatalog(this);
  }
}

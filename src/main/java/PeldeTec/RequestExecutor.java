package PeldeTec;

/** A command handler of a session: execute(request) serves one client packet. */
public abstract class RequestExecutor {
  protected final SessionConnection connection;
  protected final RequestStream stream;
  protected final ServerLog logger;

  protected RequestExecutor(SessionConnection connection, RequestStream stream) {
    this.connection = connection;
    this.stream = stream;
    this.logger = connection.log;
  }

  public abstract Response execute(Request req) throws Exception;

  /** The database of that name. */
  protected ServerDatabase getDatabase(String database) throws Exception {
    DatabaseEntry d = connection.getDatabases().find(database);
    if (d == null)
      throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { database })));
    return d.getDatabase();
  }
}

package PeldeTec;

/** RequestExecutor under the short name the handlers use: a the log, b the session, a(packet) serves. */
public abstract class okc extends RequestExecutor {
  protected final ServerLog a;
  protected final SessionConnection b;

  protected okc(SessionConnection connection, RequestStream stream) {
    super(connection, stream);
    a = logger;
    b = connection;
  }

  public abstract Response a(gpe packet) throws Exception;

  @Override
  public Response execute(Request req) throws Exception {
    return a((gpe) req);
  }

  /** The database of that name. */
  protected ServerDatabase b(String database) throws Exception {
    DatabaseEntry d = b.getDatabases().find(database);
    if (d == null)
      throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { database })));
    return d.getDatabase();
  }
}

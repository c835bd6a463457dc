package PeldeTec;

/** A database found in the session's catalog: getDatabase() is the database. */
public class DatabaseEntry {
  private final ServerDatabase database;

  public DatabaseEntry(ServerDatabase database) {
    this.database = database;
  }

  public ServerDatabase getDatabase() {
    return database;
  }
}

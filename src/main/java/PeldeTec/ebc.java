package PeldeTec;

/** A database found in the session's catalog: g() is the database. */
public class ebc {
  private final fac database;

  public ebc(fac database) {
    this.database = database;
  }

  public fac g() {
    return database;
  }
}

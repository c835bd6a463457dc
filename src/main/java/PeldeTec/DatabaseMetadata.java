package PeldeTec;

/** A database reached through JDBC: a schema of the connection, and its metadata. */
public class DatabaseMetadata {
  protected final java.sql.Connection jdbc;
  protected final String name;

  public DatabaseMetadata(java.sql.Connection jdbc, String name) {
    this.jdbc = jdbc;
    this.name = name;
  }
}

package PeldeTec;

import java.sql.ResultSet;

/** The databases a session can reach: the schemas of its JDBC connection, found by name in any case. */
public class DatabaseCatalog {
  private final SessionConnection context;

  public DatabaseCatalog(SessionConnection context) {
    this.context = context;
  }

  /** The database of that name, or null. */
  public DatabaseEntry find(String name) throws Exception {
    try (ResultSet rs = context.jdbc.getMetaData().getSchemas()) {
      while (rs.next())
        if (StringUtil.equalsIgnoreCase(rs.getString(1), name))
          return new DatabaseEntry(new ServerDatabase(context.jdbc, rs.getString(1)));
    }
    return null;
  }
}

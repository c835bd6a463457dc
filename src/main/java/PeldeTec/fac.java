package PeldeTec;

import java.sql.PreparedStatement;

/** A database of the server: a schema of the JDBC connection; a(statement, parameters) runs a statement in it. */
public class fac extends DatabaseMetadata {
  public fac(java.sql.Connection jdbc, String name) {
    super(jdbc, name);
  }

  /** Runs the statement with the parameters bound in order: its rows, or its update count. */
  public mob a(SqlCommand statement, tpb parameters) throws Exception {
    jdbc.setSchema(name);
    PreparedStatement ps = jdbc.prepareStatement(statement.sql);
    for (int i = 0; i < parameters.size(); i++)
      ps.setObject(i + 1, parameters.get(i).value);
    if (statement.b())
      return new mob(ps, ps.executeQuery(), 0);
    long count = ps.executeUpdate();
    ps.close();
    return new mob(ps, null, count);
  }
}

package PeldeTec;

import java.sql.PreparedStatement;

/** A database of the server: a schema of the JDBC connection; execute(statement, parameters) runs a statement in it. */
public class ServerDatabase extends DatabaseMetadata {
  public ServerDatabase(java.sql.Connection jdbc, String name) {
    super(jdbc, name);
  }

  /** Runs the statement with the parameters bound in order: its rows, or its update count. */
  public ExecutionResult execute(SqlCommand statement, StatementParameters parameters) throws Exception {
    jdbc.setSchema(name);
    PreparedStatement ps = jdbc.prepareStatement(statement.sql);
    for (int i = 0; i < parameters.size(); i++)
      ps.setObject(i + 1, parameters.get(i).value);
    if (statement.returnsRows())
      return new ExecutionResult(ps, ps.executeQuery(), 0);
    long count = ps.executeUpdate();
    ps.close();
    return new ExecutionResult(ps, null, count);
  }
}

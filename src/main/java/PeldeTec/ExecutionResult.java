package PeldeTec;

import java.sql.ResultSet;
import java.sql.Statement;

/** What running a statement gave: its rows (a JDBC result set), or getUpdateCount() its update count. */
public class ExecutionResult {
  private final Statement statement;
  public final ResultSet rows;
  private final long count;

  public ExecutionResult(Statement statement, ResultSet rows, long count) {
    this.statement = statement;
    this.rows = rows;
    this.count = count;
  }

  public long getUpdateCount() {
    return count;
  }

  /** Closes the statement and its rows. */
  public void close() throws Exception {
    statement.close();
  }
}

package PeldeTec;

import java.sql.ResultSet;
import java.sql.Statement;

/** What running a statement gave: its rows (a JDBC result set), or m() its update count. */
public class mob {
  private final Statement statement;
  public final ResultSet rows;
  private final long count;

  public mob(Statement statement, ResultSet rows, long count) {
    this.statement = statement;
    this.rows = rows;
    this.count = count;
  }

  public long m() {
    return count;
  }

  /** Closes the statement and its rows. */
  public void j() throws Exception {
    statement.close();
  }
}

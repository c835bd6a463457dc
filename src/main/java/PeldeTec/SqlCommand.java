package PeldeTec;

/** A statement's SQL text and whether it returns rows (returnsRows()). */
public class SqlCommand {
  public final String sql;
  private final boolean returnsRows;

  public SqlCommand(String sql, boolean returnsRows) {
    this.sql = sql;
    this.returnsRows = returnsRows;
  }

  public boolean returnsRows() {
    return returnsRows;
  }
}

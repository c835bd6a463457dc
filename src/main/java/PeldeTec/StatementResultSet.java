package PeldeTec;

/** A statement's result set ready to send (from the named database): its columns, its rows, and whether rows go in the binary protocol. */
public class StatementResultSet implements ResultSetSource {
  private final ColumnDescriptor[] columns;
  private final ExecutionResult rows;
  boolean binary;

  public StatementResultSet(String database, ColumnDescriptor[] columns, ExecutionResult rows) {
    this.columns = columns;
    this.rows = rows;
  }

  /** True: rows in the binary protocol (prepared statements); false: as text. */
  public void setBinary(boolean binary) {
    this.binary = binary;
  }

  public ColumnDescriptor[] getColumns() {
    return columns;
  }

  public ExecutionResult getRows() {
    return rows;
  }
}

package PeldeTec;

/**
 * A prepared statement of a session: its id, its parameters' types (one array under both names) and
 * bound values (long data collects here as bytes), and the columns of its rows.
 */
public class PreparedStatementInfo {
  public final long id;
  public final int[] parameters;
  public final int[] parameterTypes;
  public Object[] parameterValues;
  public final ColumnDescriptor[] columns;

  public PreparedStatementInfo(long id, int parameterCount, ColumnDescriptor[] columns) {
    this.id = id;
    this.parameters = this.parameterTypes = new int[parameterCount];
    this.parameterValues = new Object[parameterCount];
    this.columns = columns;
  }
}

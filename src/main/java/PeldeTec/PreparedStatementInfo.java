package PeldeTec;

/**
 * A prepared statement of a session: its id, its parameters' types (one array under both names) and
 * bound values (long data collects here as bytes), the columns of its rows, and its database and
 * statement.
 */
public class PreparedStatementInfo {
  public final long id;
  public final int[] parameters;
  public final int[] parameterTypes;
  public Object[] parameterValues;
  public final ColumnDescriptor[] columns;
  public final String database;
  public final SqlCommand statement;

  public PreparedStatementInfo(long id, String database, SqlCommand statement, int parameterCount, ColumnDescriptor[] columns) {
    this.id = id;
    this.parameters = this.parameterTypes = new int[parameterCount];
    this.parameterValues = new Object[parameterCount];
    this.columns = columns;
    this.database = database;
    this.statement = statement;
  }
}

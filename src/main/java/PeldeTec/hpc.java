package PeldeTec;

/**
 * PreparedStatementInfo under the short name the handlers use: a its database, c its statement,
 * e its parameter types, f its bound values (ipc.b(id) points f at parameterValues).
 */
public class hpc extends PreparedStatementInfo {
  public final String a;
  public final SqlCommand c;
  public final int[] e;
  public Object[] f;

  public hpc(long id, String database, SqlCommand statement, int parameterCount, ColumnDescriptor[] columns) {
    super(id, parameterCount, columns);
    a = database;
    c = statement;
    e = parameters;
    f = parameterValues;
  }
}

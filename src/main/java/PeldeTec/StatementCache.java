package PeldeTec;

/** PreparedStatementCache under the name PreparedStatementExecutor2 uses. */
public class StatementCache extends PreparedStatementCache {
}

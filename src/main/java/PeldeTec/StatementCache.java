package PeldeTec;

/** PreparedStatementCache under the name PrepareRequestExecutor uses. */
public class StatementCache extends PreparedStatementCache {
}

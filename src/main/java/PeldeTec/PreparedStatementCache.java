package PeldeTec;

import java.util.LinkedHashMap;
import java.util.Map;

/** The prepared statements of a session, by id and by SQL text. */
public class PreparedStatementCache {
  private final Map<Long, PreparedStatementInfo> statements = new LinkedHashMap<>();

  public void add(PreparedStatementInfo statement) {
    statements.put(statement.id, statement);
  }

  public PreparedStatementInfo find(long id) {
    return statements.get(id);
  }

  public PreparedStatementInfo get(String sql) {
    for (PreparedStatementInfo s : statements.values())
      if (s.statement.sql.equals(sql))
        return s;
    return null;
  }
}

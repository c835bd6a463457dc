package PeldeTec;

import java.util.LinkedHashMap;
import java.util.Map;

/** The prepared statements of a session, by id and by SQL text. */
public class PreparedStatementCache {
  private final Map<Long, hpc> statements = new LinkedHashMap<>();

  public void add(hpc statement) {
    statements.put(statement.id, statement);
  }

  public PreparedStatementInfo find(long id) {
    return statements.get(id);
  }

  public PreparedStatementInfo get(String sql) {
    for (hpc s : statements.values())
      if (s.c.sql.equals(sql))
        return s;
    return null;
  }
}

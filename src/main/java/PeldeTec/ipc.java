package PeldeTec;

/** PreparedStatementCache under the short name the handlers use. */
public class ipc extends StatementCache {
  /** The statement of that id, its f pointing at the values bound now; null when there is none. */
  public hpc b(long id) {
    hpc s = (hpc) find(id);
    if (s != null)
      s.f = s.parameterValues;
    return s;
  }
}

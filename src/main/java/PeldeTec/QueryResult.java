package PeldeTec;

/** CommandResult under the name the metadata commands use. */
public abstract class QueryResult extends CommandResult {
  protected QueryResult() {
    super(false);
  }
}

package PeldeTec;

/** A connection to Trello: its properties (APIKey, Token, BoardId, IncludeCustomFields, …). */
public class Connection extends ConnectionConfig {
  public String getProperty(String name) {
    return get(name);
  }

  public Credentials getCredentials() {
    return new Credentials(get("APIKey"), get("Token"));
  }

  /** Refuses an operation of a kind (e.g. diskio) that the connection property of that name turns off. */
  public void checkAccess(String kind, String operation) throws CommandException {
    if (!getBoolean(kind, true)) {
      throw new CommandException("The operation " + operation + " needs " + kind + " access, which this connection does not allow.");
    }
  }
}

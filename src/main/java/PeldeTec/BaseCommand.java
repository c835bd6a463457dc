package PeldeTec;

/** Base of the commands that call the Trello service: the connection's settings and credentials, and the url of the call. */
public abstract class BaseCommand {
  protected Connection settings;
  protected Credentials credentials;
  protected String requestUrl;

  /** Takes the connection from the context ("connection"); a context without one is invalid input. */
  protected void checkContext(CommandContext context) throws CommandException {
    if (!(context.getObject("connection") instanceof Connection)) {
      throw Errors.invalidInput("The command needs a connection.");
    }
    settings = (Connection) context.getObject("connection");
    credentials = settings.getCredentials();
  }

  public static String authHeader(Credentials credentials) {
    return credentials.header();
  }
}

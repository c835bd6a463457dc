package PeldeTec;

/** A stored procedure (command) could not run: bad input or a refused operation. */
public class CommandException extends DataException {
  public CommandException(String message) {
    super(message);
  }
}

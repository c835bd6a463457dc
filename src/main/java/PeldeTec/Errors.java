package PeldeTec;

/** The errors of commands. */
public class Errors {
  public static CommandException invalidInput(String message) {
    return new CommandException(message);
  }
}

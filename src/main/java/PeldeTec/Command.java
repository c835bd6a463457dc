package PeldeTec;

/** A stored procedure of the driver: runs on a context of inputs and fills its outputs. */
public interface Command {
  String getDescription();

  void execute(CommandContext context) throws CommandException;
}

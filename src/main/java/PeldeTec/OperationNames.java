package PeldeTec;

/** The names of the statement kinds, by their number (StatementKind's order: SELECT, INSERT, UPDATE, DELETE). */
public class OperationNames {
  public static String nameOf(int type) {
    return StatementKind.values()[type].name();
  }
}

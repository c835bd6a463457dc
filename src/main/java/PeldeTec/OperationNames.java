package PeldeTec;

/** The names of the statement kinds, by their number (fub's order: SELECT, INSERT, UPDATE, DELETE). */
public class OperationNames {
  public static String nameOf(int type) {
    return fub.values()[type].name();
  }
}

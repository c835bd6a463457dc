package PeldeTec;

/** The statement kinds of fub under the readable name the Trello query uses. */
public final class StatementKind {
   public static final fub SELECT = fub.SELECT;
   public static final fub INSERT = fub.INSERT;
   public static final fub UPDATE = fub.UPDATE;
   public static final fub DELETE = fub.DELETE;

   private StatementKind() {
   }
}

package PeldeTec;

/**
 * A table read through a parent table: each parent row (filtered by the optional WHERE clause)
 * gives the value of parentColumn, which fills the child's column; parentKey identifies the row.
 */
public class Relation {
   public final String column;
   public final String parentTable;
   public final String parentKey;
   public final String parentColumn;
   public final String filter;

   public Relation(String column, String parentTable, String parentKey, String parentColumn, String filter) {
      this.column = column;
      this.parentTable = parentTable;
      this.parentKey = parentKey;
      this.parentColumn = parentColumn;
      this.filter = filter;
   }
}

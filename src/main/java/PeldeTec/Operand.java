package PeldeTec;

/** One side of a comparison in a query's criteria: a column of the table, or a constant value. */
public class Operand {
   public final ColumnInfo column;
   public final String value;

   public Operand(ColumnInfo column, String value) {
      this.column = column;
      this.value = value;
   }
}

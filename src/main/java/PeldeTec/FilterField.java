package PeldeTec;

/** A criterion or assignment a service query sends: column, operator, value, and the column's definition. */
public class FilterField extends Criterion {
   private final Operator operator;
   private final ColumnInfo column;
   private String xpath;

   public FilterField(String name, String value, Operator operator, ColumnInfo column) {
      super(name, value);
      this.operator = operator;
      this.column = column;
   }

   public ColumnInfo getColumn() {
      return column;
   }

   public void setValue(String value) {
      this.value = value;
   }

   /** The path of the element in the service's answer that holds this field. */
   public void setXPath(String xpath) {
      this.xpath = xpath;
   }
}

package PeldeTec;

/** The errors of values a query cannot send to the service. */
public class ValidationErrors {
   /** The pattern's {0} is filled with the column name. */
   public static SchemaException invalidValue(String pattern, String column) {
      return new SchemaException(StringUtil.format(pattern, new Object[] {column}));
   }
}

package PeldeTec;

/** One column criterion of a query: the column name and the value it is compared with. */
public class Criterion {
   private String name;
   protected String value;

   public Criterion(String name, String value) {
      this.name = name;
      this.value = value;
   }

   public String getName() {
      return name;
   }

   public String getValue() {
      return value;
   }
}

package PeldeTec;

/** One name=value parameter of a request's query string. */
public class QueryParam {
   final String name;
   final String value;

   public QueryParam(String name, String value) {
      this.name = name;
      this.value = value;
   }
}

package PeldeTec;

/** What a relation provider reads: the connection settings and the criteria of the current query. */
public class DataSourceContext {
   final ConnectionConfig settings;
   final Criteria criteria;

   public DataSourceContext(ConnectionConfig settings, Criteria criteria) {
      this.settings = settings;
      this.criteria = criteria;
   }
}

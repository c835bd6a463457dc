package PeldeTec;

/** TrelloEndpoints.getEndpoints under the name the Trello query calls. */
public class EndpointResolver extends TrelloEndpoints {
   public static String[] resolve(String table, StatementKind operation) throws SchemaException {
      return getEndpoints(table, operation);
   }
}

package PeldeTec;

/**
 * Loads the schema script of a table from the Trello schemas. A table defined in code (e.g.
 * Cards) has none: allowMissing lets it through with a null schema.
 */
public class SchemaLoader {
  public static String load(RequestContext context, String tableName, boolean allowMissing) throws ConnectorException {
    try {
      String script = TrelloSchemas.getDefault().getFile(tableName + ".rsd");
      if (script == null && !allowMissing) {
        throw new ConnectorException("The table " + tableName + " does not exist.");
      }
      return script;
    } catch (SchemaException e) {
      throw new ConnectorException(e.getMessage());
    }
  }
}

package PeldeTec;

/** EndpointResolver under the short name: a(table, kind) the endpoint templates. */
public class ojf extends EndpointResolver {
  public static String[] a(String table, StatementKind kind) throws SchemaException {
    return resolve(table, kind);
  }
}

package PeldeTec;

/** SchemaException under the short name the query engine throws. */
public class aqe extends SchemaException {
  public aqe(String message) {
    super(message);
  }
}

package PeldeTec;

/** SchemaException under the short name: a table, column or request the data source cannot serve. */
public class aqe extends SchemaException {
    public aqe(String message) {
        super(message);
    }
}

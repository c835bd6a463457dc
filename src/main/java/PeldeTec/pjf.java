package PeldeTec;

/** Builds the schema errors thrown by the metadata lookups. */
public class pjf {
    public static SchemaException e(String message) {
        return new SchemaException(message);
    }
}

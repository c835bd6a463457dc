package PeldeTec;

/** Builds the schema errors thrown by the metadata lookups. */
public class SchemaErrors {
    public static SchemaException newSchemaError(String message) {
        return new SchemaException(message);
    }
}

package PeldeTec;

/** A table of the data source. Placeholder until part H's TableDefinition is merged. */
public abstract class TableDefinition {
}

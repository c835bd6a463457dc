package PeldeTec;

/** A command on the metadata of a table: the catalog, table and database it names. */
public abstract class MetadataCommand {
  public String catalog;
  public String tableName;
  public DatabaseMetadata database;
}

package PeldeTec;

/** A table loader: getNextTable names the table it continues with (null for none), setupPage sets up one page of the read. */
public interface TableLoader {
  String getNextTable();

  void setupPage(TableRead read) throws SchemaException;
}

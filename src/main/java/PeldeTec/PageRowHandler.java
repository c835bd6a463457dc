package PeldeTec;

/** Receives each row a loader's request reads. */
public interface PageRowHandler {
  void handleRow(ResultRow row) throws SchemaException;
}

package PeldeTec;

/** Receives each row a loader's request reads. */
public interface xpe {
  void a(ResultRow row) throws SchemaException;
}

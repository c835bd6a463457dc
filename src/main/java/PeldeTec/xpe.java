package PeldeTec;

/** Receives each row a loader's request reads. */
public interface xpe {
  void a(eqe row) throws SchemaException;
}

package PeldeTec;

/** A table loader: a() names the table it continues with (null for none), a(zpe) sets up one page of the read. */
public interface iqe {
  String a();

  void a(zpe request) throws SchemaException;
}

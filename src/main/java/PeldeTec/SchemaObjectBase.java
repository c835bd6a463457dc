package PeldeTec;

/** The base of the schema objects. */
abstract class SchemaObjectBase {
}

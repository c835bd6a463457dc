package PeldeTec;

/** A database object (table or view) whose column metadata a schema factory is asked for. */
public class DatabaseObject {
}

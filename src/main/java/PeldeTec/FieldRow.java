package PeldeTec;

/** A field row of a TableBuilder table: order, name, size, block, receptacle, description, table, start, length, version. */
class FieldRow {
    int order;
    String name;
    int size;
    String block;
    String receptacle;
    String description;
    String table;
    int start;
    int length;
    int version;
}

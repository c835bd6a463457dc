package PeldeTec;

/** A field row of a TableBuilder table: order, name, size, block, receptacle, description, table, start, length, version. */
class nia {
    int a;
    String b;
    int c;
    String d;
    String e;
    String f;
    String g;
    int h;
    int i;
    int j;
}

package PeldeTec;

import java.util.ArrayList;

/** A table built by TableBuilder: the path events it was given, in order, and its field rows. */
class uw {
    final ArrayList<sr> paths = new ArrayList<sr>();
    final ArrayList<nia> fields = new ArrayList<nia>();

    void a(sr path) { paths.add(path); }

    void b(sr path) { paths.add(path); }

    void c(sr path) { paths.add(path); }

    void d(sr path) { paths.add(path); }

    void e(sr path) { paths.add(path); }

    void f(sr path) { paths.add(path); }

    void a(nia field) { fields.add(field); }
}

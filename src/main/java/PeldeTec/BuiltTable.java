package PeldeTec;

import java.util.ArrayList;

/** A table built by TableBuilder: the path events it was given, in order, and its field rows. */
class BuiltTable {
    final ArrayList<PathEvent> paths = new ArrayList<PathEvent>();
    final ArrayList<FieldRow> fields = new ArrayList<FieldRow>();

    void start(PathEvent path) { paths.add(path); }

    void finish(PathEvent path) { paths.add(path); }

    void c(PathEvent path) { paths.add(path); }

    void d(PathEvent path) { paths.add(path); }

    void e(PathEvent path) { paths.add(path); }

    void f(PathEvent path) { paths.add(path); }

    void addField(FieldRow field) { fields.add(field); }
}

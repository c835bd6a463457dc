package PeldeTec;

/** A path event of a TableBuilder. */
class sr {
    String a;

    sr(String path) {
        a = path;
    }
}

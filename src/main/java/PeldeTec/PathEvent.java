package PeldeTec;

/** A path event of a TableBuilder. */
class PathEvent {
    String path;

    PathEvent(String path) {
        this.path = path;
    }
}

package PeldeTec;

/** Shared constants. */
class SharedConstants {
    static final byte[] EMPTY_BYTES = new byte[0];
}

package PeldeTec;

/** Shared constants. */
class yia {
    static final byte[] bC = new byte[0];
}

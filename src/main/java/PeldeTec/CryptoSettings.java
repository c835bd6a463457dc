package PeldeTec;

/** Settings shared by the ciphers. */
public class CryptoSettings {
    /** Lets AesCipherSpec take keys from 40 bits on instead of 112. */
    public static boolean exportRestricted;
}

package PeldeTec;

/** KeySizeRange under the name that CipherSuite uses. */
public class KeySizes extends KeySizeRange {
    public KeySizes(int min, int max, int skip) {
        super(min, max, skip);
    }
}

package PeldeTec;

/** KeySizeRange under the name that AesGcmMode uses. */
public class rza extends KeySizeRange {
    public rza(int min, int max, int skip) {
        super(min, max, skip);
    }
}

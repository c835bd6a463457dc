package PeldeTec;

/** Legal sizes in bits: min to max in steps of skip (skip 0: min only). */
public class KeySizeRange {
    final int min, max, skip;

    public KeySizeRange(int min, int max, int skip) {
        this.min = min;
        this.max = max;
        this.skip = skip;
    }
}

/*
 * Fills buffers from one shared SecureRandom, and checks a bit size against key-size ranges or
 * throws a message listing them.
 */
package PeldeTec;

import java.security.SecureRandom;

/** Random keys and IVs, and the check of a size against its legal ranges. */
public class CryptoUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    public static boolean isLegalSize(KeySizeRange[] ranges, int bits) {
        for (KeySizeRange range : ranges) {
            // A size fits when it lies within min..max and is a whole number of skip steps above
            // min, and skip 0 allows only min. With 128-256/64, 192 passes and 160 fails.
            if (bits >= range.min && bits <= range.max && (range.skip == 0 ? bits == range.min : (bits - range.min) % range.skip == 0)) {
                return true;
            }
        }
        return false;
    }

    /** Always throws, naming the legal sizes. */
    public static void rejectSize(KeySizeRange[] ranges) throws CryptoException {
        StringBuilder message = new StringBuilder("Invalid size. Legal sizes in bits (min-max/step):");
        for (KeySizeRange range : ranges) {
            // Each range is written as min-max/skip, for example 128-256/64.
            message.append(' ').append(range.min).append('-').append(range.max).append('/').append(range.skip);
        }
        throw new CryptoException(message.toString());
    }
}

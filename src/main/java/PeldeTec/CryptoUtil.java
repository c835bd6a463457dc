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
        for (KeySizeRange r : ranges) {
            if (bits >= r.min && bits <= r.max && (r.skip == 0 ? bits == r.min : (bits - r.min) % r.skip == 0)) {
                return true;
            }
        }
        return false;
    }

    /** Always throws, naming the legal sizes. */
    public static void rejectSize(KeySizeRange[] ranges) throws CryptoException {
        StringBuilder s = new StringBuilder("Invalid size. Legal sizes in bits (min-max/step):");
        for (KeySizeRange r : ranges) {
            s.append(' ').append(r.min).append('-').append(r.max).append('/').append(r.skip);
        }
        throw new CryptoException(s.toString());
    }
}

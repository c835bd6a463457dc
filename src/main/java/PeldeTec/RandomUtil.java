package PeldeTec;

/** CryptoUtil under the name and method that CipherSuite uses. */
public class RandomUtil extends CryptoUtil {
    public static byte[] nextBytes(int count) {
        return randomBytes(count);
    }
}

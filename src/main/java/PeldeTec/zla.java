package PeldeTec;

/** CryptoUtil under the name and method that AesGcmMode uses. */
public class zla extends CryptoUtil {
    public static byte[] a(int count) {
        return randomBytes(count);
    }
}

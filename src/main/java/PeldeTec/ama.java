package PeldeTec;

/** CryptoException under the name that AesGcmMode uses. */
public class ama extends CryptoException {
    public ama(String message) {
        super(message);
    }
}

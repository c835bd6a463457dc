package PeldeTec;

/** The checked error of the ciphers. */
public class CryptoException extends ComponentException {
    public CryptoException(String message) {
        super(message);
    }
}

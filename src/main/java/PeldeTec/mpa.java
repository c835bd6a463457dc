package PeldeTec;

/**
 * A CipherTransform of an AEAD mode: b() gives the tag made by the last a(data, offset, length); a(tag) gives it
 * a buffer that receives the tag; a(key, iv, addData, ivBitSize) starts it over, which a transform that
 * cannot refuses.
 */
public interface mpa extends CipherTransform {
    byte[] b();

    void a(byte[] tag) throws ComponentException;

    default void a(byte[] key, byte[] iv, byte[] addData, int ivBitSize) throws CryptoException {
        throw new CryptoException("Transform cannot be restarted.");
    }
}

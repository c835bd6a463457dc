package PeldeTec;

/**
 * A CipherTransform of an AEAD mode: getTag() gives the tag made by the last transformFinalBlock(data, offset,
 * length); setTagBuffer(tag) gives it a buffer that receives the tag; restart(key, iv, addData, ivBitSize)
 * starts it over, which a transform that cannot refuses.
 */
public interface AeadTransform extends CipherTransform {
    byte[] getTag();

    void setTagBuffer(byte[] tag) throws ComponentException;

    default void restart(byte[] key, byte[] iv, byte[] addData, int ivBitSize) throws CryptoException {
        throw new CryptoException("Transform cannot be restarted.");
    }
}

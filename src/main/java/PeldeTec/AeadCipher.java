package PeldeTec;

/**
 * SymmetricCipher for an AEAD mode: legalTagSizes are the legal tag sizes in bits; generateKey() and
 * generateIV() make a random key and IV; setTagBits(bits) sets the tag size and getTagSize() gives it in bytes.
 * createDecryptor(key, iv, addData) makes the decryptor, createEncryptor(key, iv, addData, tagBuffer) the
 * encryptor.
 */
public abstract class AeadCipher extends SymmetricCipher
{
    protected KeySizeRange[] legalTagSizes;
    private int tagBits;

    public abstract void generateKey() throws CryptoException;

    public abstract void generateIV() throws CryptoException;

    public abstract AeadTransform createDecryptor(byte[] key, byte[] iv, byte[] addData) throws CryptoException;

    public abstract AeadTransform createEncryptor(byte[] key, byte[] iv, byte[] addData, byte[] tagBuffer) throws CryptoException;

    public void setTagBits(int tagBits)
    {
        this.tagBits = tagBits;
    }

    public int getTagSize()
    {
        return tagBits / 8;
    }

    @Override
    public CipherTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException
    {
        return createEncryptor(key, iv, null, null);
    }

    @Override
    public CipherTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException
    {
        return createDecryptor(key, iv, null);
    }
}

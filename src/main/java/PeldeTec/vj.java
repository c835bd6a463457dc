package PeldeTec;

/**
 * SymmetricCipher for an AEAD mode, under the names AesGcmMode uses: h, i and b are the legal block, key and
 * tag sizes; c_2, d and e the key, block and feedback sizes in bits; a() and b() make a random key and IV;
 * c(key) and b(iv) set them; a(bits) sets the tag size and h() gives it in bytes. a(key, iv, addData) makes
 * the decryptor, a(key, iv, addData, tag) the encryptor.
 */
public abstract class vj extends SymmetricCipher
{
    protected KeySizeRange[] h, i, b;
    protected int c_2, d, e;
    private int tagBits;

    public abstract void a() throws CryptoException;

    public abstract void b() throws CryptoException;

    public abstract mpa a(byte[] key, byte[] iv, byte[] addData) throws CryptoException;

    public abstract mpa a(byte[] key, byte[] iv, byte[] addData, byte[] tag) throws CryptoException;

    public void c(byte[] key)
    {
        this.key = key.clone();
    }

    public void b(byte[] iv)
    {
        setIv(iv);
    }

    public void a(int tagBits)
    {
        this.tagBits = tagBits;
    }

    public int h()
    {
        return tagBits / 8;
    }

    @Override
    public void generateKey() throws CryptoException
    {
        a();
    }

    @Override
    public void generateIV() throws CryptoException
    {
        b();
    }

    @Override
    public CipherTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException
    {
        return a(key, iv, null, null);
    }

    @Override
    public CipherTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException
    {
        return a(key, iv, null);
    }
}

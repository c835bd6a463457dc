package PeldeTec;

/**
 * Base of the symmetric ciphers: sizes in bits, mode (1 CBC, 2 ECB, 3 OFB, 4 CFB), padding (1 none,
 * 2 PKCS #7), key and IV. The ciphers call the same members by two sets of names; each transform maker calls
 * its partner, so a cipher overrides one of a pair and both names work.
 */
public abstract class SymmetricCipher {
    protected KeySizeRange[] legalKeySizes;
    protected KeySizeRange[] legalBlockSizes;
    protected int keySize;
    protected int blockSize;
    protected int feedbackSize;
    protected int mode = 1;
    protected int padding = 2;
    protected byte[] key;
    protected byte[] iv;

    public void setKey(byte[] key) throws CryptoException {
        this.key = key.clone();
    }

    public void setIv(byte[] iv) {
        this.iv = iv.clone();
    }

    public void setIV(byte[] iv) {
        setIv(iv);
    }

    public void generateKey() throws CryptoException {
        setKey(CryptoUtil.randomBytes(keySize / 8));
    }

    public void generateIV() throws CryptoException {
        setIv(CryptoUtil.randomBytes(blockSize / 8));
    }

    public void initKey() throws CryptoException {
        generateKey();
    }

    public void initIv() throws CryptoException {
        generateIV();
    }

    public CipherTransform newEncryptor(byte[] key, byte[] iv) throws CryptoException {
        return createEncryptor(key, iv);
    }

    public CipherTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException {
        return newEncryptor(key, iv);
    }

    public CipherTransform newDecryptor(byte[] key, byte[] iv) throws CryptoException {
        return createDecryptor(key, iv);
    }

    public CipherTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException {
        return newDecryptor(key, iv);
    }
}

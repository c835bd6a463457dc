package PeldeTec;

/**
 * GCM mode. The constructor sets c_2 to 256, so a() makes a key of 256 / 8 = 32 bytes.
 */
public class AesGcmMode extends vj
{
    private long initialCounter = 0;
    private boolean reverse = false;
    private int tagReduction = 0;

    public AesGcmMode() throws CryptoException
    {
        h = new KeySizeRange[] { new KeySizeRange(128, 128, 0) };
        i = new KeySizeRange[] { new KeySizeRange(256, 256, 0) };
        b = new KeySizeRange[] { new KeySizeRange(128, 128, 64) };
        c_2 = 256;
        d = 128;
        e = 128;
        reverse = false;
        a(128);
    }

    @Override
    public void a() throws CryptoException
    {
        c(CryptoUtil.randomBytes(c_2/8));
    }

    @Override
    public void b() throws CryptoException
    {
        // The IV is 12 bytes (96 bits), the usual GCM nonce length.
        this.b(CryptoUtil.randomBytes(12));
    }

    /**
     * The three setters affect only encryptors and decryptors created afterwards, because each one
     * receives the values at construction.
     */
    public void setTagReduction(int tagReduction) {
        this.tagReduction = tagReduction;
    }

    public void setInitialCounter(long initialCounter) {
        this.initialCounter = initialCounter;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public mpa a(byte[] key, byte[] iv, byte[] addData) throws CryptoException
    {
        // The decryptor takes its tag size from h(). The encryptor is fixed at 16 and also
        // receives first.
        return new GcmDecryptor(key, iv, addData, h(), initialCounter, reverse, tagReduction);
    }

    @Override
    public mpa a(byte[] key, byte[] iv, byte[] addData, byte[] first) throws CryptoException
    {
        return new GcmEncryptor(key, iv, addData, first, initialCounter, reverse, tagReduction);
    }

    class GcmEncryptor extends BlockTransform implements mpa
    {
        private gbb gcm = new gbb();

        GcmEncryptor(byte[] key, byte[] iv, byte[] addData, byte[] first, long initialCounter, boolean reverse, int tagReduction) throws CryptoException
        {
            super(iv, 16, 16, 1, 1, 16);
            canTransformMultipleBlocks = true;
            canReuseTransform = true;
            handlesOwnMode = true;
            // The final flag is false for encryption and true for decryption.
            gcm.a(key, iv, addData, first, 16, initialCounter, false);
            gcm.a(reverse);
            gcm.a(tagReduction);
        }

        @Override
        public void a(byte[] key, byte[] iv, byte[] addData, int ivBitSize) throws CryptoException
        {
            gcm.a(key, iv, addData, ivBitSize);
        }

        @Override
        protected void processBlock() throws Exception
        {
            currentBlock = gcm.c(currentBlock);
        }

        @Override
        public byte[] transformFinalBlock(byte[] data, int offset, int length) throws Exception
        {
            return gcm.a(data, offset, length);
        }

        @Override
        public byte[] b()
        {
            return gcm.b();
        }

        @Override
        public void a(byte[] tag)
        {
            gcm.a(tag);
        }
    }

    class GcmDecryptor extends BlockTransform implements mpa
    {
        private gbb gcm = new gbb();

        GcmDecryptor(byte[] key, byte[] iv, byte[] addData, int tagSize, long initialCounter, boolean reverse, int tagReduction) throws CryptoException
        {
            super(iv, 16, 16, 1, 1, 16);
            canTransformMultipleBlocks = true;
            canReuseTransform = true;
            handlesOwnMode = true;
            gcm.a(key, iv, addData, null, tagSize, initialCounter, true);
            gcm.a(reverse);
            gcm.a(tagReduction);
        }

        @Override
        protected void processBlock() throws Exception
        {
            currentBlock = gcm.b(currentBlock);
        }

        @Override
        public byte[] transformFinalBlock(byte[] data, int offset, int length) throws Exception
        {
            return gcm.a(data, offset, length);
        }

        @Override
        public byte[] b()
        {
            return gcm.b();
        }

        /**
         * A decryptor never accepts a tag through this call; it always throws.
         */
        @Override
        public void a(byte[] tag) throws ComponentException
        {
            throw new ComponentException("Encrypt cannot set tag.");
        }
    }
}

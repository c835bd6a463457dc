/*
 * Describes a GCM cipher with one block size, one key size and a 128-bit default tag, and builds
 * encrypt and decrypt transforms that pass all block work to their own GcmEngine. initialCounter,
 * reverse and tagReduction are held here and copied by value into each transform when it is
 * created. Setting them afterwards therefore leaves existing transforms unchanged. Each transform
 * sets handlesOwnMode and routes processBlock, the final block and tag access straight to its
 * engine.
 */
package PeldeTec;

/**
 * GCM mode. The constructor sets keySize to 256, so generateKey() makes a key of 256 / 8 = 32 bytes.
 */
public class AesGcmMode extends AeadCipher
{
    private long initialCounter = 0;
    private boolean reverse = false;
    private int tagReduction = 0;

    public AesGcmMode() throws CryptoException
    {
        // Each range has equal minimum and maximum, so 128-bit blocks and 256-bit keys are the
        // only sizes allowed.
        legalBlockSizes = new KeySizeRange[] { new KeySizeRange(128, 128, 0) };
        legalKeySizes = new KeySizeRange[] { new KeySizeRange(256, 256, 0) };
        legalTagSizes = new KeySizeRange[] { new KeySizeRange(128, 128, 64) };
        keySize = 256;
        blockSize = 128;
        feedbackSize = 128;
        reverse = false;
        // Sets the default tag length that createDecryptor later reads back through getTagSize().
        setTagBits(128);
    }

    @Override
    public void generateKey() throws CryptoException
    {
        setKey(CryptoUtil.randomBytes(keySize/8));
    }

    @Override
    public void generateIV() throws CryptoException
    {
        // The IV is 12 bytes whatever blockSize is set to.
        this.setIv(CryptoUtil.randomBytes(12));
    }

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
    public AeadTransform createDecryptor(byte[] key, byte[] iv, byte[] addData) throws CryptoException
    {
        // The decryptor takes its tag size from getTagSize(). The encryptor is fixed at 16 and also
        // receives tagBuffer.
        return new GcmDecryptor(key, iv, addData, getTagSize(), initialCounter, reverse, tagReduction);
    }

    @Override
    public AeadTransform createEncryptor(byte[] key, byte[] iv, byte[] addData, byte[] tagBuffer) throws CryptoException
    {
        return new GcmEncryptor(key, iv, addData, tagBuffer, initialCounter, reverse, tagReduction);
    }

    class GcmEncryptor extends BlockTransform implements AeadTransform
    {
        private GcmEngine gcm = new GcmEngine();

        GcmEncryptor(byte[] key, byte[] iv, byte[] addData, byte[] tagBuffer, long initialCounter, boolean reverse, int tagReduction) throws CryptoException
        {
            // Both directions pass the same fixed arguments here; the constructor's
            // initialCounter, reverse and tagReduction go to the engine instead.
            super(iv, 16, 16, 1, 1, 16);
            canTransformMultipleBlocks = true;
            canReuseTransform = true;
            handlesOwnMode = true;
            // Differs from GcmDecryptor's init in three arguments: tagBuffer instead of null, a
            // fixed tag length of 16 instead of getTagSize(), and false instead of true as the
            // last flag.
            gcm.init(key, iv, addData, tagBuffer, 16, initialCounter, false);
            gcm.setReverse(reverse);
            gcm.setTagReduction(tagReduction);
        }

        @Override
        public void restart(byte[] key, byte[] iv, byte[] addData, int ivBitSize) throws CryptoException
        {
            // Hands the new key, IV, associated data and IV bit size straight to the same engine,
            // so the transform can be reused without being rebuilt.
            gcm.restart(key, iv, addData, ivBitSize);
        }

        @Override
        protected void processBlock() throws Exception
        {
            // The engine returns a block, and currentBlock is replaced by that returned array
            // rather than written in place.
            currentBlock = gcm.encryptBlock(currentBlock);
        }

        @Override
        public byte[] transformFinalBlock(byte[] data, int offset, int length) throws Exception
        {
            // The result is whatever gcm.finish returns for the length bytes starting at offset;
            // BlockTransform's own final-block handling is bypassed.
            return gcm.finish(data, offset, length);
        }

        @Override
        public byte[] getTag()
        {
            return gcm.getTag();
        }

        @Override
        public void setTagBuffer(byte[] tag)
        {
            gcm.setTagBuffer(tag);
        }
    }

    class GcmDecryptor extends BlockTransform implements AeadTransform
    {
        private GcmEngine gcm = new GcmEngine();

        GcmDecryptor(byte[] key, byte[] iv, byte[] addData, int tagSize, long initialCounter, boolean reverse, int tagReduction) throws CryptoException
        {
            super(iv, 16, 16, 1, 1, 16);
            canTransformMultipleBlocks = true;
            canReuseTransform = true;
            handlesOwnMode = true;
            // Passes null for the tag buffer, since this side takes its tag size from the outer
            // class and cannot receive a buffer through setTagBuffer.
            gcm.init(key, iv, addData, null, tagSize, initialCounter, true);
            gcm.setReverse(reverse);
            gcm.setTagReduction(tagReduction);
        }

        @Override
        protected void processBlock() throws Exception
        {
            currentBlock = gcm.decryptBlock(currentBlock);
        }

        @Override
        public byte[] transformFinalBlock(byte[] data, int offset, int length) throws Exception
        {
            return gcm.finish(data, offset, length);
        }

        @Override
        public byte[] getTag()
        {
            return gcm.getTag();
        }

        /**
         * A decryptor never accepts a tag through this call; it always throws.
         */
        @Override
        public void setTagBuffer(byte[] tag) throws ComponentException
        {
            throw new ComponentException("Encrypt cannot set tag.");
        }
    }
}

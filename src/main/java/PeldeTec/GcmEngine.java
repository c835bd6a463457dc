/*
 * Encrypts or decrypts a message block by block in counter mode, folding each ciphertext block
 * into a GHASH state. At the end it hashes the length block and masks the state with the encrypted
 * counter at position zero to form the tag. init must run before any block call. restart derives
 * the hash key and J0, and start resets the hash state to the hashed additional data and zeroes
 * the counts. Because start runs both at restart and after each finish, one instance handles
 * successive messages under the same key and IV.
 */
package PeldeTec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.gcm.BasicGCMMultiplier;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Pack;

/**
 * GCM (NIST SP 800-38D) on BouncyCastle's AES engine and GHASH multiplier. Set apart from the standard: the
 * counter starts initialCounter blocks further on and is written little-endian when reversed, and the tag is
 * cut by tagReduction bytes. encryptBlock(block) encrypts and decryptBlock(block) decrypts one whole block;
 * finish(data, offset, length) ends the message and makes the tag, which getTag() returns and which goes into
 * the tag buffer if one was given.
 */
class GcmEngine
{
    private final BlockCipher aes = AESEngine.newInstance();
    private final BasicGCMMultiplier ghash = new BasicGCMMultiplier();
    /**
     * j0 is the pre-counter block; hashState is the running GHASH value, also used as scratch
     * while J0 is derived from a non-12-byte IV.
     */
    private byte[] j0, hashState, additionalData, tag, tagBuffer;
    /**
     * Both counts run from the last start: blockCount in blocks, messageLength in bytes for the
     * length block.
     */
    private long initialCounter, blockCount, messageLength;
    private int tagSize, tagReduction;
    private boolean decrypt, reverse;

    void init(byte[] key, byte[] iv, byte[] addData, byte[] tagBuffer, int tagSize, long initialCounter, boolean decrypt) throws CryptoException
    {
        this.tagSize = tagSize;
        this.initialCounter = initialCounter;
        this.decrypt = decrypt;
        this.tagBuffer = tagBuffer;
        // Passing the full bit size means the whole IV is used.
        restart(key, iv, addData, iv.length * 8);
    }

    void restart(byte[] key, byte[] iv, byte[] addData, int ivBitSize) throws CryptoException
    {
        aes.init(true, new KeyParameter(key));
        byte[] hashKey = new byte[16];
        // Encrypting an all-zero block gives the hash subkey H.
        aes.processBlock(hashKey, 0, hashKey, 0);
        ghash.init(hashKey);
        // Cuts or zero-pads the IV to ivBitSize / 8 bytes; for example, 96 bits keeps 12 bytes.
        iv = Arrays.copyOf(iv, ivBitSize / 8);
        // A 12-byte IV gives J0 as the IV followed by 00 00 00 01; any other length is hashed
        // together with a length block whose first half is zero.
        if (iv.length == 12) {
            j0 = Arrays.copyOf(iv, 16);
            j0[15] = 1;
        }
        else {
            hashState = new byte[16];
            hash(iv);
            hash(lengths(0, iv.length));
            j0 = hashState;
        }
        // Cloned so that later changes to the caller's array cannot alter the tag.
        additionalData = addData == null ? new byte[0] : addData.clone();
        start();
    }

    void setReverse(boolean reverse)
    {
        this.reverse = reverse;
    }

    void setTagReduction(int tagReduction)
    {
        this.tagReduction = tagReduction;
    }

    void setTagBuffer(byte[] tag)
    {
        tagBuffer = tag;
    }

    byte[] getTag()
    {
        return tag;
    }

    byte[] encryptBlock(byte[] block)
    {
        return crypt(block, 0, block.length, false);
    }

    byte[] decryptBlock(byte[] block)
    {
        return crypt(block, 0, block.length, true);
    }

    byte[] finish(byte[] data, int offset, int length)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Cuts the final data into 16-byte pieces, the last possibly shorter; a length of 20, for
        // example, gives pieces of 16 and 4.
        for (int o = 0; o < length; o += 16) {
            out.writeBytes(crypt(data, offset + o, Math.min(16, length - o), decrypt));
        }
        // The text length covers every crypt call since start, including earlier encryptBlock and
        // decryptBlock calls.
        hash(lengths(additionalData.length, this.messageLength));
        byte[] tagBlock = counter(0);
        for (int j = 0; j < 16; j++) {
            tagBlock[j] ^= hashState[j];
        }
        // A tagSize of 16 with a reduction of 4, for example, gives a 12-byte tag.
        tag = Arrays.copyOf(tagBlock, tagSize - tagReduction);
        // Copies only as many bytes as both arrays hold.
        if (tagBuffer != null) {
            System.arraycopy(tag, 0, tagBuffer, 0, Math.min(tag.length, tagBuffer.length));
        }
        // Resets the state so the next message under the same key and IV starts fresh.
        start();
        return out.toByteArray();
    }

    private void start()
    {
        hashState = new byte[16];
        hash(additionalData);
        blockCount = 0;
        messageLength = 0;
    }

    private byte[] crypt(byte[] data, int offset, int count, boolean cipherIn)
    {
        byte[] in = Arrays.copyOfRange(data, offset, offset + count);
        byte[] out = in.clone();
        // The pre-increment makes the first block use position 1, leaving position 0 for the tag
        // mask.
        byte[] keyStream = counter(++blockCount);
        for (int j = 0; j < count; j++) {
            out[j] ^= keyStream[j];
        }
        // GHASH always takes the ciphertext: the input when decrypting, the output when
        // encrypting.
        hash(cipherIn ? in : out);
        messageLength += count;
        return out;
    }

    /** The encrypted counter block position places after J0. */
    private byte[] counter(long position)
    {
        byte[] counterBlock = j0.clone();
        // Adds to the last 32-bit word of J0, and the int cast wraps the sum modulo 2^32; with a
        // last word of 1, initialCounter 0 and position 1, the result is 2.
        int counterValue = (int) (Pack.bigEndianToInt(j0, 12) + initialCounter + position);
        if (reverse) {
            // Writes the same counter value into bytes 12 to 15 with the low byte first.
            Pack.intToLittleEndian(counterValue, counterBlock, 12);
        }
        else {
            Pack.intToBigEndian(counterValue, counterBlock, 12);
        }
        aes.processBlock(counterBlock, 0, counterBlock, 0);
        return counterBlock;
    }

    private void hash(byte[] data)
    {
        // Each 16-byte chunk is XORed into the state and then multiplied by H; a short final chunk
        // acts as if zero-padded, and empty data leaves the state unchanged.
        for (int o = 0; o < data.length; o += 16) {
            for (int j = 0; j < 16 && o + j < data.length; j++) {
                hashState[j] ^= data[o + j];
            }
            ghash.multiplyH(hashState);
        }
    }

    private static byte[] lengths(long additionalDataLength, long textLength)
    {
        byte[] lengthBlock = new byte[16];
        // Both lengths are in bits and big-endian, with the additional data length in the first 8
        // bytes.
        Pack.longToBigEndian(additionalDataLength * 8, lengthBlock, 0);
        Pack.longToBigEndian(textLength * 8, lengthBlock, 8);
        return lengthBlock;
    }
}

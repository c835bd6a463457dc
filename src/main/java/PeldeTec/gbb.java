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
 * cut by tagReduction bytes. c(block) encrypts and b(block) decrypts one whole block; a(data, offset, length)
 * ends the message and makes the tag, which b() returns and which goes into the tag buffer if one was given.
 */
class gbb
{
    private final BlockCipher aes = AESEngine.newInstance();
    private final BasicGCMMultiplier ghash = new BasicGCMMultiplier();
    private byte[] j0, x, ad, tag, buffer;
    private long initialCounter, blocks, length;
    private int tagSize, tagReduction;
    private boolean decrypt, reverse;

    void a(byte[] key, byte[] iv, byte[] addData, byte[] first, int tagSize, long initialCounter, boolean decrypt) throws CryptoException
    {
        this.tagSize = tagSize;
        this.initialCounter = initialCounter;
        this.decrypt = decrypt;
        buffer = first;
        a(key, iv, addData, iv.length * 8);
    }

    void a(byte[] key, byte[] iv, byte[] addData, int ivBitSize) throws CryptoException
    {
        aes.init(true, new KeyParameter(key));
        byte[] h = new byte[16];
        aes.processBlock(h, 0, h, 0);
        ghash.init(h);
        iv = Arrays.copyOf(iv, ivBitSize / 8);
        if (iv.length == 12) {
            j0 = Arrays.copyOf(iv, 16);
            j0[15] = 1;
        }
        else {
            x = new byte[16];
            hash(iv);
            hash(lengths(0, iv.length));
            j0 = x;
        }
        ad = addData == null ? new byte[0] : addData.clone();
        start();
    }

    void a(boolean reverse)
    {
        this.reverse = reverse;
    }

    void a(int tagReduction)
    {
        this.tagReduction = tagReduction;
    }

    void a(byte[] tag)
    {
        buffer = tag;
    }

    byte[] b()
    {
        return tag;
    }

    byte[] c(byte[] block)
    {
        return crypt(block, 0, block.length, false);
    }

    byte[] b(byte[] block)
    {
        return crypt(block, 0, block.length, true);
    }

    byte[] a(byte[] data, int offset, int length)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int o = 0; o < length; o += 16) {
            out.writeBytes(crypt(data, offset + o, Math.min(16, length - o), decrypt));
        }
        hash(lengths(ad.length, this.length));
        byte[] s = counter(0);
        for (int j = 0; j < 16; j++) {
            s[j] ^= x[j];
        }
        tag = Arrays.copyOf(s, tagSize - tagReduction);
        if (buffer != null) {
            System.arraycopy(tag, 0, buffer, 0, Math.min(tag.length, buffer.length));
        }
        start();
        return out.toByteArray();
    }

    private void start()
    {
        x = new byte[16];
        hash(ad);
        blocks = 0;
        length = 0;
    }

    private byte[] crypt(byte[] data, int offset, int count, boolean cipherIn)
    {
        byte[] in = Arrays.copyOfRange(data, offset, offset + count);
        byte[] out = in.clone();
        byte[] k = counter(++blocks);
        for (int j = 0; j < count; j++) {
            out[j] ^= k[j];
        }
        hash(cipherIn ? in : out);
        length += count;
        return out;
    }

    /** The encrypted counter block n places after J0. */
    private byte[] counter(long n)
    {
        byte[] c = j0.clone();
        int v = (int) (Pack.bigEndianToInt(j0, 12) + initialCounter + n);
        if (reverse) {
            Pack.intToLittleEndian(v, c, 12);
        }
        else {
            Pack.intToBigEndian(v, c, 12);
        }
        aes.processBlock(c, 0, c, 0);
        return c;
    }

    private void hash(byte[] data)
    {
        for (int o = 0; o < data.length; o += 16) {
            for (int j = 0; j < 16 && o + j < data.length; j++) {
                x[j] ^= data[o + j];
            }
            ghash.multiplyH(x);
        }
    }

    private static byte[] lengths(long a, long c)
    {
        byte[] b = new byte[16];
        Pack.longToBigEndian(a * 8, b, 0);
        Pack.longToBigEndian(c * 8, b, 8);
        return b;
    }
}

package PeldeTec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Block transform base. It cuts the data into blocks and chains them in mode i (1 CBC, 2 ECB, 3 OFB, 4 CFB)
 * around a(), which transforms the block g; in OFB and CFB g is the feedback register, which a() must encrypt
 * either way. It decrypts unless f is set, and pads with PKCS #7 when the padding is 2 (1: none). With k set,
 * a() does the whole mode itself: no chaining and no padding. b and c_2 say that the transform takes many
 * blocks at once and can be reused.
 */
abstract class ula implements CipherTransform {
    protected byte[] g;
    protected int i;
    protected boolean b, c_2, k, f;
    private final byte[] iv;
    private final int n, p;
    private byte[] r;

    ula(byte[] iv, int inputBlockSize, int outputBlockSize, int mode, int padding, int feedbackSize) {
        this.iv = iv == null ? new byte[inputBlockSize] : iv.clone();
        r = this.iv.clone();
        n = inputBlockSize;
        i = mode;
        p = padding;
    }

    protected abstract void a() throws Exception;

    @Override
    public byte[] c(byte[] data, int offset, int length) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int o = 0; o + n <= length; o += n) {
            block(Arrays.copyOfRange(data, offset + o, offset + o + n), out);
        }
        return out.toByteArray();
    }

    @Override
    public byte[] a(byte[] data, int offset, int length) throws Exception {
        byte[] d = Arrays.copyOfRange(data, offset, offset + length);
        if (f && p == 2) {
            d = Arrays.copyOf(d, (length / n + 1) * n);
            Arrays.fill(d, length, d.length, (byte) (d.length - length));
        }
        if (!k && i <= 2 && d.length % n != 0) {
            throw new CryptoException("Length of the data to transform is invalid.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int o = 0; o < d.length; o += n) {
            block(Arrays.copyOfRange(d, o, Math.min(o + n, d.length)), out);
        }
        byte[] res = out.toByteArray();
        r = iv.clone();
        if (!f && p == 2) {
            int pad = res.length == 0 ? 0 : res[res.length - 1] & 0xff;
            if (pad < 1 || pad > n) {
                throw new CryptoException("Padding is invalid and cannot be removed.");
            }
            res = Arrays.copyOf(res, res.length - pad);
        }
        return res;
    }

    private void block(byte[] x, ByteArrayOutputStream out) throws Exception {
        if (k || i == 2) {
            g = x;
            a();
            out.writeBytes(g);
        }
        else if (i == 1) {
            g = f ? xor(x, r) : x.clone();
            a();
            byte[] y = f ? g : xor(g, r);
            r = f ? g : x;
            out.writeBytes(y);
        }
        else {
            g = r.clone();
            a();
            byte[] y = xor(x, g);
            r = i == 3 ? g : f ? Arrays.copyOf(y, n) : Arrays.copyOf(x, n);
            out.writeBytes(y);
        }
    }

    private static byte[] xor(byte[] x, byte[] y) {
        byte[] z = x.clone();
        for (int j = 0; j < z.length; j++) {
            z[j] ^= y[j];
        }
        return z;
    }
}

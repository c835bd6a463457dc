package PeldeTec;

import org.bouncycastle.crypto.engines.CAST5Engine;

/**
 * CAST-128 (RFC 2144) on 16 masking words and 16 rotation amounts, with BouncyCastle's CAST5 key schedule and
 * round functions. a(key, km, kr) fills them and returns the rounds (12 for keys up to 80 bits, else 16);
 * a(block, ..) encrypts and b(block, ..) decrypts the 8-byte block in place.
 */
class nk extends CAST5Engine {
    private static final nk F = new nk();

    static int a(byte[] key, int[] km, byte[] kr) {
        nk e = new nk();
        e.setKey(key);
        for (int i = 0; i < 16; i++) {
            km[i] = e._Km[i + 1];
            kr[i] = (byte) e._Kr[i + 1];
        }
        return key.length <= 10 ? 12 : 16;
    }

    static void a(byte[] block, int[] km, byte[] kr, int nr) {
        crypt(block, km, kr, nr, true);
    }

    static void b(byte[] block, int[] km, byte[] kr, int nr) {
        crypt(block, km, kr, nr, false);
    }

    private static void crypt(byte[] x, int[] km, byte[] kr, int nr, boolean encrypt) {
        int l = F.BytesTo32bits(x, 0), r = F.BytesTo32bits(x, 4);
        for (int n = 0; n < nr; n++) {
            int i = encrypt ? n : nr - 1 - n;
            int f = i % 3 == 0 ? F.F1(r, km[i], kr[i]) : i % 3 == 1 ? F.F2(r, km[i], kr[i]) : F.F3(r, km[i], kr[i]);
            int t = l ^ f;
            l = r;
            r = t;
        }
        F.Bits32ToBytes(r, x, 0);
        F.Bits32ToBytes(l, x, 4);
    }
}

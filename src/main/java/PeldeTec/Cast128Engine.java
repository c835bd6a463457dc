package PeldeTec;

import org.bouncycastle.crypto.engines.CAST5Engine;

/**
 * CAST-128 (RFC 2144) on 16 masking words and 16 rotation amounts, with BouncyCastle's CAST5 key schedule and
 * round functions. expandKey(key, maskingKeys, rotationKeys) fills them and returns the rounds (12 for keys up
 * to 80 bits, else 16); encryptBlock(block, ..) encrypts and decryptBlock(block, ..) decrypts the 8-byte block
 * in place.
 */
class Cast128Engine extends CAST5Engine {
    private static final Cast128Engine ENGINE = new Cast128Engine();

    static int expandKey(byte[] key, int[] maskingKeys, byte[] rotationKeys) {
        Cast128Engine engine = new Cast128Engine();
        engine.setKey(key);
        for (int i = 0; i < 16; i++) {
            maskingKeys[i] = engine._Km[i + 1];
            rotationKeys[i] = (byte) engine._Kr[i + 1];
        }
        return key.length <= 10 ? 12 : 16;
    }

    static void encryptBlock(byte[] block, int[] maskingKeys, byte[] rotationKeys, int rounds) {
        crypt(block, maskingKeys, rotationKeys, rounds, true);
    }

    static void decryptBlock(byte[] block, int[] maskingKeys, byte[] rotationKeys, int rounds) {
        crypt(block, maskingKeys, rotationKeys, rounds, false);
    }

    private static void crypt(byte[] block, int[] maskingKeys, byte[] rotationKeys, int rounds, boolean encrypt) {
        int left = ENGINE.BytesTo32bits(block, 0), right = ENGINE.BytesTo32bits(block, 4);
        for (int round = 0; round < rounds; round++) {
            int subkey = encrypt ? round : rounds - 1 - round;
            int roundOutput = subkey % 3 == 0 ? ENGINE.F1(right, maskingKeys[subkey], rotationKeys[subkey]) : subkey % 3 == 1 ? ENGINE.F2(right, maskingKeys[subkey], rotationKeys[subkey]) : ENGINE.F3(right, maskingKeys[subkey], rotationKeys[subkey]);
            int newRight = left ^ roundOutput;
            left = right;
            right = newRight;
        }
        ENGINE.Bits32ToBytes(right, block, 0);
        ENGINE.Bits32ToBytes(left, block, 4);
    }
}

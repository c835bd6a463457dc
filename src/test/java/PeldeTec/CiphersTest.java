/*
 * Tests the cipher classes against outside references. AesCipherSpec's CAST-128 is checked against
 * BouncyCastle's CAST5 in several modes and paddings and against published vectors. AesGcmMode is
 * checked against a published GCM case, together with the effect of its tag, counter and reverse
 * settings, CipherSuite's Kalyna against a published example, and CipherKeySpec's key-size checks.
 * Each run sends the whole input through one transformFinalBlock call.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HexFormat;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;

class CiphersTest {

    /**
     * Ignores spaces, so vectors can be written in groups.
     */
    static byte[] hex(String s) {
        return HexFormat.of().parseHex(s.replace(" ", ""));
    }

    static byte[] run(CipherTransform t, byte[] data) throws Exception {
        return t.transformFinalBlock(data, 0, data.length);
    }

    /** BouncyCastle's own CAST5 in a JCE mode, as the outside reference for the chaining and padding. */
    static byte[] reference(String transformation, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("CAST5/" + transformation, new BouncyCastleProvider());
        // ECB takes no IV, so only the other modes get an IvParameterSpec.
        if (transformation.startsWith("ECB")) {
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "CAST5"));
        }
        else {
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "CAST5"), new IvParameterSpec(iv));
        }
        return c.doFinal(data);
    }

    @Test
    void cast128() throws Exception {
        AesCipherSpec cast = new AesCipherSpec();
        cast.initKey();
        cast.initIv();
        assertEquals(16, cast.key.length);
        // The default key is 16 bytes (128 bits) and the IV 8 bytes, one CAST block.
        assertEquals(8, cast.iv.length);
        byte[] text = "CAST-128 in CBC: four 8-byte blocks".getBytes();
        // The text is 35 bytes; copyOf cuts it to 32, four whole blocks, because this default
        // setup matches CBC/NoPadding, and the full 35 bytes must throw.
        byte[] blocks = Arrays.copyOf(text, 32);
        byte[] cbc = run(cast.newEncryptor(cast.key, cast.iv), blocks);
        assertArrayEquals(reference("CBC/NoPadding", cast.key, cast.iv, blocks), cbc);
        assertArrayEquals(blocks, run(cast.newDecryptor(cast.key, cast.iv), cbc));
        assertThrows(CryptoException.class, () -> run(cast.newEncryptor(cast.key, cast.iv), text));

        // RFC 2144, B.1: the 128-bit key in 16 rounds, the 80-bit key in 12.
        cast.mode = 2;
        // Mode 2 is ECB, as the modes table in the next test shows, so no IV is passed. The
        // 16-byte key must give 238B4FE5847E44B2, and its first 10 bytes, an 80-bit key, must give
        // EB6A711A2C02271B.
        byte[] plain = hex("0123456789ABCDEF");
        byte[] key = hex("0123456712345678234567893456789A");
        assertArrayEquals(hex("238B4FE5847E44B2"), run(cast.newEncryptor(key, null), plain));
        assertArrayEquals(plain, run(cast.newDecryptor(key, null), hex("238B4FE5847E44B2")));
        assertArrayEquals(hex("EB6A711A2C02271B"), run(cast.newEncryptor(Arrays.copyOf(key, 10), null), plain));
    }

    @Test
    void cast128FeedbackModesAndPadding() throws Exception {
        AesCipherSpec cast = new AesCipherSpec();
        cast.initKey();
        cast.initIv();
        byte[] text = "27 bytes, not whole blocks.".getBytes();
        String[] modes = { null, "CBC/PKCS5Padding", "ECB/PKCS5Padding", "OFB/NoPadding", "CFB/NoPadding" };
        // Modes 1 to 4 match the modes array entries CBC, ECB, OFB and CFB; index 0 is unused.
        // Padding 2 matches PKCS5Padding and padding 1 NoPadding, so the 27-byte text comes out as
        // 32 bytes in the first two modes and as 27 bytes in the others.
        for (int mode = 1; mode <= 4; mode++) {
            cast.mode = mode;
            cast.padding = mode <= 2 ? 2 : 1;
            CipherTransform enc = cast.newEncryptor(cast.key, cast.iv);
            byte[] sealed = run(enc, text);
            assertArrayEquals(reference(modes[mode], cast.key, cast.iv, text), sealed, "mode " + mode);
            assertArrayEquals(text, run(cast.newDecryptor(cast.key, cast.iv), sealed), "mode " + mode);
            // The same encryptor run again must give the same output, so its state starts over
            // after each final call.
            assertArrayEquals(sealed, run(enc, text), "reused, mode " + mode);
        }
    }

    @Test
    void aes256Gcm() throws Exception {
        // The GCM specification's test case 16 (AES-256, 96-bit IV, additional data).
        byte[] key = hex("feffe9928665731c6d6a8f9467308308feffe9928665731c6d6a8f9467308308");
        byte[] iv = hex("cafebabefacedbaddecaf888");
        byte[] aad = hex("feedfacedeadbeeffeedfacedeadbeefabaddad2");
        byte[] plain = hex("d9313225f88406e5a55909c5aff5269a86a7a9531534f7da2e4c303d8a318a72"
                + "1c3c0c95956809532fcf0e2449a6b525b16aedf5aa0de657ba637b39");
        byte[] sealed = hex("522dc1f099567d07f47f37a32a84427d643a8cdcbfe5c0c97598a2bd2555d1aa"
                + "8cb08e48590dbb3da7b08b1056828838c5f61e6393ba7a0abcc9f662");
        byte[] tag = hex("76fc6ece0f4e1768cddf8853bb2d551b");
        AesGcmMode gcm = new AesGcmMode();
        gcm.generateKey();
        gcm.generateIV();
        assertEquals(32, gcm.key.length);
        // The generated key is 32 bytes (AES-256) and the IV 12 bytes (96 bits), the same sizes
        // the test case uses.
        assertEquals(12, gcm.iv.length);

        AeadTransform enc = gcm.createEncryptor(key, iv, aad, null);
        // plain is 60 bytes: 32 go through transformBlock and the other 28 through
        // transformFinalBlock. Joined, they must equal the expected ciphertext, so state carries
        // over between the calls.
        byte[] head = enc.transformBlock(plain, 0, 32);
        byte[] tail = enc.transformFinalBlock(plain, 32, plain.length - 32);
        byte[] out = Arrays.copyOf(head, plain.length);
        System.arraycopy(tail, 0, out, 32, tail.length);
        assertArrayEquals(sealed, out);
        assertArrayEquals(tag, enc.getTag());
        AeadTransform dec = gcm.createDecryptor(key, iv, aad);
        assertArrayEquals(plain, run(dec, sealed));
        assertArrayEquals(tag, dec.getTag());
        // This decryptor computes the same tag, and setTagBuffer on it throws with exactly this
        // message.
        assertEquals("Encrypt cannot set tag.", assertThrows(ComponentException.class, () -> dec.setTagBuffer(new byte[16])).getMessage());

        // The settings reach only transforms made after them.
        gcm.setTagReduction(4);
        // enc predates setTagReduction(4) and keeps the 16-byte tag; a new encryptor gives the
        // same ciphertext with a tag cut to 12 bytes.
        run(enc, plain);
        assertArrayEquals(tag, enc.getTag());
        AeadTransform cut = gcm.createEncryptor(key, iv, aad, null);
        assertArrayEquals(sealed, run(cut, plain));
        assertArrayEquals(Arrays.copyOf(tag, 12), cut.getTag());
        gcm.setTagReduction(0);
        // setInitialCounter(1) makes block 0 use the keystream of normal block 1. Swapping
        // plaintext block 0 for block 1 must then give the normal ciphertext's bytes 16 to 32.
        gcm.setInitialCounter(1);
        byte[] shifted = run(gcm.createEncryptor(key, iv, aad, null), plain);
        assertArrayEquals(Arrays.copyOfRange(sealed, 16, 32), xor(plain, shifted, sealed, 16));
        gcm.setInitialCounter(0);
        // In reverse mode the ciphertext differs from the standard one, yet a decryptor made with
        // the same setting restores the plaintext.
        gcm.setReverse(true);
        byte[] reversed = run(gcm.createEncryptor(key, iv, aad, null), plain);
        assertFalse(Arrays.equals(sealed, reversed));
        assertArrayEquals(plain, run(gcm.createDecryptor(key, iv, aad), reversed));
    }

    /** Block 0 of a, with its plaintext p swapped for p's block 1. */
    static byte[] xor(byte[] p, byte[] a, byte[] b, int n) {
        // Each byte is a[j] ^ p[j] ^ p[n + j]: plaintext block 0 is removed from a's first block
        // and block 1 put in its place.
        byte[] r = new byte[n];
        for (int j = 0; j < n; j++) {
            r[j] = (byte) (a[j] ^ p[j] ^ p[n + j]);
        }
        return r;
    }

    @Test
    void kalyna() throws Exception {
        CipherSuite suite = new CipherSuite();
        suite.generateKey();
        suite.generateIV();
        assertEquals(64, suite.key.length);
        // The default Kalyna key is 64 bytes and the IV 32 bytes, one 256-bit block.
        assertEquals(32, suite.iv.length);
        suite.setNonce(42);
        suite.setRounds(10);
        byte[] text = "Kalyna in CBC, PKCS #7 padded: 47 bytes of it.".getBytes();
        byte[] sealed = run(suite.createEncryptor(suite.key, suite.iv), text);
        // The 47-byte text, padded to whole 32-byte blocks, becomes 64 bytes.
        assertEquals(64, sealed.length);
        assertArrayEquals(text, run(suite.createDecryptor(suite.key, suite.iv), sealed));

        // DSTU 7624:2014's example for Kalyna-256/512.
        byte[] key = new byte[64], plain = new byte[32];
        // key is bytes 0 to 63 and plain is 0x40 to 0x5F; i / 2 writes each plain byte twice, so
        // the 64-step loop covers all 32 bytes.
        for (int i = 0; i < 64; i++) {
            key[i] = (byte) i;
            plain[i / 2] = (byte) (0x40 + i / 2);
        }
        byte[] vector = hex("606990E9E6B7B67A4BD6D893D72268B78E02C83C3CD7E102FD2E74A8FDFE5DD9");
        suite.mode = 2;
        // No IV is passed, and padding 1 keeps the 32-byte block at 32 bytes, as the vector
        // requires.
        suite.padding = 1;
        assertArrayEquals(vector, run(suite.createEncryptor(key, null), plain));
        assertArrayEquals(plain, run(suite.createDecryptor(key, null), vector));
    }

    @Test
    void keySizeIsCheckedBeforeItChanges() throws Exception {
        // An empty anonymous subclass gives a bare CipherKeySpec that uses AesCipherSpec's table
        // of legal sizes.
        CipherKeySpec spec = new CipherKeySpec() {};
        spec.legalKeySizes = new AesCipherSpec().legalKeySizes;
        spec.setKeySize(120);
        assertEquals(120, spec.keySize);
        // 40, 124 and 136 are each refused and keySize stays 120, so a size is checked before it
        // is stored.
        for (int bits : new int[] { 40, 124, 136 }) {
            assertThrows(CryptoException.class, () -> spec.setKeySize(bits));
            assertEquals(120, spec.keySize);
        }
        // With exportRestricted set and the size table fetched again, 40 bits is accepted; the
        // finally block resets the static flag so later tests see the default.
        CryptoSettings.exportRestricted = true;
        try {
            spec.legalKeySizes = new AesCipherSpec().legalKeySizes;
            spec.setKeySize(40);
            assertEquals(40, spec.keySize);
        }
        finally {
            CryptoSettings.exportRestricted = false;
        }
        // 96 lies between 64 and 192 yet is refused while 192 passes, so the last argument acts as
        // a step of 64.
        spec.legalKeySizes = new KeySizeRange[] { new KeySizeRange(512, 512, 0), new KeySizeRange(64, 192, 64) };
        spec.setKeySize(512);
        spec.setKeySize(192);
        assertThrows(CryptoException.class, () -> spec.setKeySize(96));
    }
}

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

    static byte[] hex(String s) {
        return HexFormat.of().parseHex(s.replace(" ", ""));
    }

    static byte[] run(CipherTransform t, byte[] data) throws Exception {
        return t.a(data, 0, data.length);
    }

    /** BouncyCastle's own CAST5 in a JCE mode, as the outside reference for the chaining and padding. */
    static byte[] reference(String transformation, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher c = Cipher.getInstance("CAST5/" + transformation, new BouncyCastleProvider());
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
        assertEquals(8, cast.iv.length);
        byte[] text = "CAST-128 in CBC: four 8-byte blocks".getBytes();
        byte[] blocks = Arrays.copyOf(text, 32);
        byte[] cbc = run(cast.newEncryptor(cast.key, cast.iv), blocks);
        assertArrayEquals(reference("CBC/NoPadding", cast.key, cast.iv, blocks), cbc);
        assertArrayEquals(blocks, run(cast.newDecryptor(cast.key, cast.iv), cbc));
        assertThrows(CryptoException.class, () -> run(cast.newEncryptor(cast.key, cast.iv), text));

        // RFC 2144, B.1: the 128-bit key in 16 rounds, the 80-bit key in 12.
        cast.mode = 2;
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
        for (int mode = 1; mode <= 4; mode++) {
            cast.mode = mode;
            cast.padding = mode <= 2 ? 2 : 1;
            CipherTransform enc = cast.newEncryptor(cast.key, cast.iv);
            byte[] sealed = run(enc, text);
            assertArrayEquals(reference(modes[mode], cast.key, cast.iv, text), sealed, "mode " + mode);
            assertArrayEquals(text, run(cast.newDecryptor(cast.key, cast.iv), sealed), "mode " + mode);
            assertArrayEquals(sealed, run(enc, text), "reused, mode " + mode);
        }
    }
}

package PeldeTec;

import org.bouncycastle.crypto.engines.DSTU7624Engine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * CipherSuite's transform: Kalyna-256/512 (DSTU 7624:2014, a 256-bit block under a 512-bit key, 18 rounds), by
 * BouncyCastle's DSTU7624Engine, chained and padded by BlockTransform. Kalyna has no nonce and no choice of
 * rounds, so the nonce and rounds CipherSuite hands over do not enter it.
 */
class CipherEncryptor extends BlockTransform implements CryptoTransform {
   private final DSTU7624Engine kalyna = new DSTU7624Engine(256);

   CipherEncryptor(byte[] key, byte[] iv, int padding, int mode, long nonce, int rounds) {
      this(key, iv, padding, mode, true);
   }

   CipherEncryptor(byte[] key, byte[] iv, int padding, int mode, boolean encrypt) {
      super(iv, 32, 32, mode, padding, 256);
      // OFB and CFB decrypt with the block encryption.
      kalyna.init(encrypt || mode == 3 || mode == 4, new KeyParameter(key));
      canTransformMultipleBlocks = true;
      canReuseTransform = true;
      encrypting = encrypt;
   }

   @Override
   protected void processBlock() {
      kalyna.processBlock(currentBlock, 0, currentBlock, 0);
   }
}

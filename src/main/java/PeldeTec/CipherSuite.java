/*
 * Configures a symmetric cipher with one legal block size of 256 bits and one legal key size of
 * 512 bits. It builds encryptors and decryptors that receive its padding, mode, nonce and round
 * count. Set the nonce and rounds before calling a create method, because each transform gets the
 * values held at that moment.
 */
package PeldeTec;

public class CipherSuite extends SymmetricCipher {
   private long nonce = 0L;
   private int rounds = 0;

   public CipherSuite() {
      this.legalBlockSizes = new KeySizes[]{new KeySizes(256, 256, 0)};
      this.legalKeySizes = new KeySizes[]{new KeySizes(512, 512, 0)};
      this.keySize = 512;
      this.feedbackSize = 512;
      this.blockSize = 256;
      this.mode = 1;
   }

   public void setNonce(long nonce) {
      this.nonce = nonce;
   }

   public void setRounds(int rounds) {
      this.rounds = rounds;
   }

   @Override
   public void setKey(byte[] key) {
      // Stores a copy, so later edits to the caller's array leave the stored key unchanged.
      this.key = key.clone();
   }

   @Override
   public void generateIV() throws CryptoException {
      // Sizes are kept in bits, so a 256-bit block gives a 32-byte IV.
      this.setIV(RandomUtil.nextBytes(this.blockSize / 8));
   }

   @Override
   public void generateKey() throws CryptoException {
      this.setKey(RandomUtil.nextBytes(this.keySize / 8));
   }

   @Override
   public CryptoTransform createEncryptor(byte[] key, byte[] iv) throws CryptoException {
      return new CipherEncryptor(key, iv, this.padding, this.mode, this.nonce, this.rounds);
   }

   @Override
   public CryptoTransform createDecryptor(byte[] key, byte[] iv) throws CryptoException {
      return new CipherDecryptor(key, iv, this.padding, this.mode, this.nonce, this.rounds);
   }
}

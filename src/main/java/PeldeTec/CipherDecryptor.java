package PeldeTec;

/** CipherSuite's decryptor: CipherEncryptor's Kalyna-256/512 run the other way. */
class CipherDecryptor extends CipherEncryptor {
   CipherDecryptor(byte[] key, byte[] iv, int padding, int mode, long nonce, int rounds) {
      super(key, iv, padding, mode, false);
   }
}

/*
 * Configures a symmetric cipher spec with a 64-bit block and feedback size and a 128-bit default
 * key, whose lowest legal key size depends on exportRestricted. It hands key, IV, mode, padding
 * and feedback size to the stream classes that do the work.
 */
package PeldeTec;

public class AesCipherSpec extends SymmetricCipher {

	public AesCipherSpec() {
		super();
		legalKeySizes = new KeySizeRange[] { new KeySizeRange(CryptoSettings.exportRestricted ? 40 : 112, 128, 8) };
		legalBlockSizes = new KeySizeRange[] { new KeySizeRange(64, 64, 0) };
		blockSize = 64;
		feedbackSize = 64;
		keySize = 128;
		mode = 1;
		padding = 1;
	}

	@Override
	public CipherTransform newDecryptor(byte[] key, byte[] initVector) throws CryptoException {
		return new AesCtrStream(key, initVector, mode, padding, feedbackSize);
	}

	@Override
	public CipherTransform newEncryptor(byte[] key, byte[] initVector) throws CryptoException {
		return new AesEncryptStream(key, initVector, mode, padding, feedbackSize);
	}

	@Override
	public void initKey() throws CryptoException {
		// initKey and initIv draw keySize/8 and blockSize/8 random bytes, so 16 and 8 bytes with
		// the defaults.
		this.setKey(CryptoUtil.randomBytes(keySize / 8));
	}

	@Override
	public void initIv() throws CryptoException {
		setIv(CryptoUtil.randomBytes(blockSize / 8));
	}

	@Override
	public void setKey(byte[] key) throws CryptoException {
		super.setKey(key);
	}
}

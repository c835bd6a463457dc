/*
 * Holds a key size in bits and its legal ranges; setKeySize checks a size against those ranges
 * before storing it.
 */
package PeldeTec;

public abstract class CipherKeySpec {

    protected int keySize;
    protected KeySizeRange[] legalKeySizes;

    public void setKeySize(int bits) throws CryptoException {
        if (!CryptoUtil.isLegalSize(legalKeySizes, bits)) {
            CryptoUtil.rejectSize(legalKeySizes);
        }
        keySize = bits;
    }

}

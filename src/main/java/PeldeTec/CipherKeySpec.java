package PeldeTec;

public abstract class CipherKeySpec {

    protected int keySize;
    protected KeySizeRange[] keyParams;

    public void setKeySize(int bits) throws CryptoException {
        // An illegal size goes to CryptoUtil.rejectSize before keySize is assigned.
        if (!CryptoUtil.isLegalSize(keyParams, bits)) {
            CryptoUtil.rejectSize(keyParams);
        }
        keySize = bits;
    }

}

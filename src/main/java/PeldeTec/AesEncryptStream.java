/*
 * Encrypts 8-byte blocks with CAST-128 inside BlockTransform, which chains and pads them; the key
 * schedule is computed once here, so the transform can be reused.
 */
package PeldeTec;

/** AesCipherSpec's encryptor, beside its decryptor AesCtrStream: CAST-128 encrypts every block (Cast128Engine). */
class AesEncryptStream extends BlockTransform {

    private final int[] maskingKeys = new int[16];
    private final byte[] rotationKeys = new byte[16];
    private final int rounds;

    AesEncryptStream(byte[] key, byte[] iv, int mode, int padding, int feedbackSize) {
        super(iv, 8, 8, mode, padding, feedbackSize);
        // expandKey returns 12 rounds for a key of at most 10 bytes, otherwise 16.
        rounds = Cast128Engine.expandKey(key, maskingKeys, rotationKeys);
        canTransformMultipleBlocks = true;
        canReuseTransform = true;
        encrypting = true;
    }

    @Override
    protected void processBlock() {
        Cast128Engine.encryptBlock(currentBlock, maskingKeys, rotationKeys, rounds);
    }
}

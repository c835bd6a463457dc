/*
 * Runs Cast128Engine on each currentBlock that BlockTransform hands to processBlock. It encrypts
 * for mode 3 or 4 and decrypts for any other mode. The key schedule (maskingKeys, rotationKeys,
 * rounds) is built once in the constructor and reused for every block.
 */
package PeldeTec;

class AesCtrStream extends BlockTransform {

    private int[] maskingKeys;
    private byte[] rotationKeys;
    private int rounds = 16;

    /**
     * Cast128Engine.expandKey fills maskingKeys and rotationKeys from the key and returns the round count,
     * which replaces the default of 16.
     */
    AesCtrStream(byte[] key, byte[] iv, int mode, int padding, int feedbackSize) {
        super(iv, 8, 8, mode, padding, feedbackSize);
        maskingKeys = new int[16];
        rotationKeys = new byte[16];
        rounds = Cast128Engine.expandKey(key, maskingKeys, rotationKeys);
        canTransformMultipleBlocks = true;
        canReuseTransform = true;
    }

    @Override
    protected void processBlock() throws Exception {
        // Any other mode value, known or not, takes the decrypt path.
        if (mode == 4 || mode == 3) {
            Cast128Engine.encryptBlock(currentBlock, maskingKeys, rotationKeys, rounds);
        }
        else {
            Cast128Engine.decryptBlock(currentBlock, maskingKeys, rotationKeys, rounds);
        }
    }
}

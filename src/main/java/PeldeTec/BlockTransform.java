package PeldeTec;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Block transform base. It cuts the data into blocks and chains them in mode (1 CBC, 2 ECB, 3 OFB, 4 CFB)
 * around processBlock(), which transforms currentBlock; in OFB and CFB currentBlock is the feedback register,
 * which processBlock() must encrypt either way. It decrypts unless encrypting is set, and pads with PKCS #7
 * when the padding is 2 (1: none). With handlesOwnMode set, processBlock() does the whole mode itself: no
 * chaining and no padding. canTransformMultipleBlocks and canReuseTransform say that the transform takes many
 * blocks at once and can be reused.
 */
abstract class BlockTransform implements CipherTransform {
    protected byte[] currentBlock;
    protected int mode;
    protected boolean canTransformMultipleBlocks, canReuseTransform, handlesOwnMode, encrypting;
    private final byte[] iv;
    private final int inputBlockSize, padding;
    private byte[] chainingValue;

    BlockTransform(byte[] iv, int inputBlockSize, int outputBlockSize, int mode, int padding, int feedbackSize) {
        this.iv = iv == null ? new byte[inputBlockSize] : iv.clone();
        chainingValue = this.iv.clone();
        this.inputBlockSize = inputBlockSize;
        this.mode = mode;
        this.padding = padding;
    }

    protected abstract void processBlock() throws Exception;

    @Override
    public byte[] transformBlock(byte[] data, int offset, int length) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int position = 0; position + inputBlockSize <= length; position += inputBlockSize) {
            block(Arrays.copyOfRange(data, offset + position, offset + position + inputBlockSize), out);
        }
        return out.toByteArray();
    }

    @Override
    public byte[] transformFinalBlock(byte[] data, int offset, int length) throws Exception {
        byte[] message = Arrays.copyOfRange(data, offset, offset + length);
        if (encrypting && padding == 2) {
            message = Arrays.copyOf(message, (length / inputBlockSize + 1) * inputBlockSize);
            Arrays.fill(message, length, message.length, (byte) (message.length - length));
        }
        if (!handlesOwnMode && mode <= 2 && message.length % inputBlockSize != 0) {
            throw new CryptoException("Length of the data to transform is invalid.");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int position = 0; position < message.length; position += inputBlockSize) {
            block(Arrays.copyOfRange(message, position, Math.min(position + inputBlockSize, message.length)), out);
        }
        byte[] result = out.toByteArray();
        chainingValue = iv.clone();
        if (!encrypting && padding == 2) {
            int padLength = result.length == 0 ? 0 : result[result.length - 1] & 0xff;
            if (padLength < 1 || padLength > inputBlockSize) {
                throw new CryptoException("Padding is invalid and cannot be removed.");
            }
            result = Arrays.copyOf(result, result.length - padLength);
        }
        return result;
    }

    private void block(byte[] input, ByteArrayOutputStream out) throws Exception {
        if (handlesOwnMode || mode == 2) {
            currentBlock = input;
            processBlock();
            out.writeBytes(currentBlock);
        }
        else if (mode == 1) {
            currentBlock = encrypting ? xor(input, chainingValue) : input.clone();
            processBlock();
            byte[] output = encrypting ? currentBlock : xor(currentBlock, chainingValue);
            chainingValue = encrypting ? currentBlock : input;
            out.writeBytes(output);
        }
        else {
            currentBlock = chainingValue.clone();
            processBlock();
            byte[] output = xor(input, currentBlock);
            chainingValue = mode == 3 ? currentBlock : encrypting ? Arrays.copyOf(output, inputBlockSize) : Arrays.copyOf(input, inputBlockSize);
            out.writeBytes(output);
        }
    }

    private static byte[] xor(byte[] data, byte[] mask) {
        byte[] result = data.clone();
        for (int j = 0; j < result.length; j++) {
            result[j] ^= mask[j];
        }
        return result;
    }
}

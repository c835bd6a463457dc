package PeldeTec;

/**
 * A cipher's encryptor or decryptor. transformBlock(..) takes whole blocks with more to follow;
 * transformFinalBlock(..) takes the rest of the message (padding or unpadding it), after which the transform
 * starts over from its IV.
 */
public interface CipherTransform {
    byte[] transformBlock(byte[] data, int offset, int length) throws Exception;

    byte[] transformFinalBlock(byte[] data, int offset, int length) throws Exception;
}

package PeldeTec;

/**
 * A cipher's encryptor or decryptor. c(..) takes whole blocks with more to follow; a(..) takes the rest of the
 * message (padding or unpadding it), after which the transform starts over from its IV.
 */
public interface CipherTransform {
    byte[] c(byte[] data, int offset, int length) throws Exception;

    byte[] a(byte[] data, int offset, int length) throws Exception;
}

package PeldeTec;

/** ula under the name that AesGcmMode's decryptor uses. */
abstract class vla extends ula {
    vla(byte[] iv, int inputBlockSize, int outputBlockSize, int mode, int padding, int feedbackSize) {
        super(iv, inputBlockSize, outputBlockSize, mode, padding, feedbackSize);
    }
}

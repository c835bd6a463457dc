package PeldeTec;

/** AesCipherSpec's encryptor, beside its decryptor AesCtrStream: CAST-128 encrypts every block (nk). */
class AesEncryptStream extends ula {

    private final int[] keySchedule = new int[16];
    private final byte[] keyState = new byte[16];
    private final int nr;

    AesEncryptStream(byte[] key, byte[] iv, int mode, int padding, int feedbackSize) {
        super(iv, 8, 8, mode, padding, feedbackSize);
        nr = nk.a(key, keySchedule, keyState);
        b = true;
        c_2 = true;
        f = true;
    }

    @Override
    protected void a() {
        nk.a(g, keySchedule, keyState, nr);
    }
}

package PeldeTec;

class AesCtrStream extends ula {

    private int[] keySchedule;
    private byte[] keyState;
    private int nr = 16;

    /**
     * nk.a fills keySchedule and keyState from the key and returns the round count, which replaces
     * the default of 16.
     */
    AesCtrStream(byte[] key, byte[] iv, int mode, int bufSize, int currentProgress) {
        super(iv, 8, 8, mode, bufSize, currentProgress);
        keySchedule = new int[16];
        keyState = new byte[16];
        nr = nk.a(key, keySchedule, keyState);
        b = true;
        c_2 = true;
    }

    @Override
    protected void a() throws Exception {
        if (i == 4 || i == 3) {
            nk.a(g, keySchedule, keyState, nr);
        }
        else {
            nk.b(g, keySchedule, keyState, nr);
        }
    }
}

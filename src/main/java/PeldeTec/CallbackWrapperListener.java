/*
 * Five overloads of one method, told apart only by their parameters; the boolean arrays passed in
 * are shared with the caller, so a listener's writes to them reach it.
 */
package PeldeTec;

/** Listener of CallbackWrapper: receives the engine's events. */
public interface CallbackWrapperListener {
    void a(int paramInt, boolean[] paramArrayOfBoolean);
    void a(int paramInt);
    void a(String paramString1, int paramInt1, int paramInt2, String paramString2, boolean[] paramArrayOfBoolean);
    void a(String[] paramArrayOfString, boolean[] paramArrayOfBoolean);
    void a(byte[] paramArrayOfByte, String paramString, long paramLong, int paramInt);
}

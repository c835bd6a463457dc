/*
 * Wraps a cia engine that is built with this object as its gva callback and runs text through it.
 * The constructor configures the engine with bW raised, then lowers it. processText sends text to
 * the engine, and the gva callbacks the engine makes are passed on to the listener.
 */
package PeldeTec;

public class CallbackWrapper
        implements gva
{
    private cia engine = null;
    private CallbackWrapperListener listener = null;

    /**
     * With no arguments there is no listener, so every callback is dropped, and the wrapper itself
     * becomes the root.
     */
    public CallbackWrapper()
    {
        this(null);
    }

    public CallbackWrapper(CallbackWrapperListener listener)
    {
        this(listener, null);
    }

    public CallbackWrapper(CallbackWrapperListener listener, Object root)
    {
        this.listener = listener;
        try
        {
            // When root is null the wrapper is passed as both the callback and the root.
            engine = new cia(this, root == null ? this : root);
            // bW stays true only during setup and is cleared afterward even when setup throws ComponentException,
            // which is swallowed.
            engine.bW = true;
            engine.e(false);
            engine.a("");
            engine.b("");
            engine.c("");
            engine.b(true);
            engine.c(true);
            engine.h(false);
        }
        catch (ComponentException e) { }
        engine.bW = false;
    }

    public String processText(String text)
    {
        try
        {
            // The engine's aU does all of the work; this method adds only the exception
            // conversion.
            return engine.aU(text);
        }
        catch (ComponentException e) {
            // Engine errors are rethrown as ComponentRuntimeException.
            throw new ComponentRuntimeException(e);
        }
    }

    /**
     * This and each of the other gva callbacks below do nothing when the wrapper was built without
     * a listener.
     */
    public void a(int paramInt, boolean[] paramArrayOfBoolean) {
        if (listener != null) {
            listener.a(paramInt, paramArrayOfBoolean);
        }
    }

    public void a(int paramInt) {
        if (listener != null) {
            listener.a(paramInt);
        }
    }

    public void a(String paramString1, int paramInt1, int paramInt2, String paramString2, boolean[] paramArrayOfBoolean) {
        if (listener != null) {
            listener.a(paramString1, paramInt1, paramInt2, paramString2, paramArrayOfBoolean);
        }
    }

    public void a(String[] paramArrayOfString, boolean[] paramArrayOfBoolean) {
        if (listener != null) {
            listener.a(paramArrayOfString, paramArrayOfBoolean);
        }
    }

    public void a(byte[] paramArrayOfByte, String paramString, long paramLong, int paramInt) {
        if (listener != null) {
            listener.a(paramArrayOfByte, paramString, paramLong, paramInt);
        }
    }
}

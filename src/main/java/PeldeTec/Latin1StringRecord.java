package PeldeTec;

class Latin1StringRecord
        extends ai
{
    public String value = "";

    public Latin1StringRecord()
    {
        m = 48;
    }

    @Override
    protected int a(byte[] data, int offset)
    {
        // The string bytes sit three ai layers deep. Each layer is unwrapped from the previous
        // one's data.
        int position = super.a(data, offset);

        ai value0 = new ai();
        value0.a(false);
        value0.b(n);

        ai value1 = new ai();
        value1.a(false);
        value1.b(value0.n);

        ai value2 = new ai();
        value2.a(false);
        value2.b(value1.n);

        byte[] array = value2.n;
        String charset = "ISO-8859-1";
        try
        {
            // Decoded as ISO-8859-1. On failure the value is empty, but the returned position
            // still comes from the outer parse.
            value = new String(array, charset);
        }
        catch (Exception localException)
        {
            value = "";
        }
        return position;
    }
}

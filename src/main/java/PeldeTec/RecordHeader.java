package PeldeTec;

class RecordHeader
        extends ul
{
    /**
     * Slot 0 holds the long, slot 1 the flag and slot 2 the timestamp.
     */
    public long readLong()
    {
        return a(c(0), 0L);
    }

    public nl readTimestamp()
    {
        return nl.a(c(2));
    }

    public void writeLong(long value) {
        a(h(value), 0);
    }

    public void writeFlag(boolean flag) {
        a(e(flag), 1);
    }

    public RecordHeader()
    {
        b(i(22L));
        e(192);
    }
}

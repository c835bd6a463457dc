package PeldeTec;

class RecordHeader
        extends RecordBase
{
    /**
     * Field 0 holds the handle, field 1 the closed flag and field 2 the error.
     */
    public long getHandle()
    {
        return readNumber(getField(0), 0L);
    }

    public LabeledItem getError()
    {
        return LabeledItem.fromField(getField(2));
    }

    public void setHandle(long handle) {
        setField(encodeUnsignedInt(handle), 0);
    }

    public void setClosed(boolean closed) {
        setField(encodeBoolean(closed), 1);
    }

    public RecordHeader()
    {
        setType(typeOf(22L));
        setFlags(192);
    }
}

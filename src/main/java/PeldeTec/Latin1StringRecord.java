/*
 * Parses a DER item whose outer tag is 48 and reads a Latin-1 string from the contents nested
 * three levels inside it.
 */
package PeldeTec;

class Latin1StringRecord
        extends DerContentsItem
{
    public String value = "";

    public Latin1StringRecord()
    {
        elementTag = 48;
    }

    @Override
    protected int parseContents(byte[] data, int offset)
    {
        // The string bytes sit three DerContentsItem layers deep. Each layer is unwrapped from the previous
        // one's data.
        int position = super.parseContents(data, offset);

        DerContentsItem firstLayer = new DerContentsItem();
        // With tag checking off, each inner layer accepts any tag.
        firstLayer.setCheckTag(false);
        firstLayer.decode(contents);

        DerContentsItem secondLayer = new DerContentsItem();
        secondLayer.setCheckTag(false);
        secondLayer.decode(firstLayer.contents);

        DerContentsItem thirdLayer = new DerContentsItem();
        thirdLayer.setCheckTag(false);
        thirdLayer.decode(secondLayer.contents);

        try
        {
            value = new String(thirdLayer.contents, "ISO-8859-1");
        }
        catch (Exception exception)
        {
            // On failure the value is empty, and the parsed position is still returned.
            value = "";
        }
        return position;
    }
}

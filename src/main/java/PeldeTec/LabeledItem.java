package PeldeTec;

import java.util.Hashtable;

/**
 * Field 0 holds the label, field 1 the description, and field 2 the properties.
 */
class LabeledItem extends RecordBase
{
  public LabeledItem()
  {
    setType(typeOf(29L));
    setFlags(192);
  }

  public LabeledItem(String _label, String _description)
  {
    setType(typeOf(29L));
    setFlags(192);

    setLabel(_label);
    setDescription(_description);
  }

  public String getLabel() {
    // A missing label reads as null, while a missing description reads as an empty string.
    return readString(getField(0), (String)null);
  }

  public String getDescription()
  {
    return readText(getField(1), "");
  }

  public Hashtable getProperties()
  {
    return readTable(getField(2));
  }

  public boolean isEnabled()
  {
    return isFlagSet(1);
  }

  public boolean isRequired()
  {
    return isFlagSet(2);
  }

  public void setLabel(String s)
  {
    setField(encodeName(s), 0);
  }

  public void setDescription(String s)
  {
    setField(encodeText(s), 1);
  }

  public static LabeledItem wrap(RecordBase v)
  {
    // Returns null for a null or empty record. Otherwise the contents are copied into a new
    // LabeledItem.
    if ((v != null) && (!v.isEmpty())) {
      LabeledItem ra = new LabeledItem();
      ra.copyFrom(v);
      return ra;
    }
    return null;
  }
}

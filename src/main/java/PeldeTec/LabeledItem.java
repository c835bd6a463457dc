/*
 * Holds a label, a description and a property table in fields 0, 1 and 2 of a RecordBase record,
 * and both constructors give it the same type and flags. wrap and fromField turn an existing
 * record into a new LabeledItem, giving null when the record is missing or empty.
 */
package PeldeTec;

import java.util.Hashtable;

class LabeledItem extends RecordBase
{
  public LabeledItem()
  {
    setType(typeOf(29L));
    setFlags(192);
  }

  public LabeledItem(String label, String description)
  {
    setType(typeOf(29L));
    setFlags(192);

    setLabel(label);
    setDescription(description);
  }

  public String getLabel() {
    // The label read passes null as its fallback, while getDescription passes an empty string.
    return readString(getField(0), null);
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
    if ((v != null) && (!v.isEmpty())) {
      LabeledItem item = new LabeledItem();
      item.copyFrom(v);
      return item;
    }
    return null;
  }

  /** The error held in a field, or null when the field holds no non-empty described list. */
  static LabeledItem fromField(AmqpValue field) {
    return field != null && field.value instanceof RecordBase ? wrap((RecordBase) field.value) : null;
  }
}

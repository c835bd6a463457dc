package PeldeTec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/** An AMQP 1.0 described list: a descriptor, the list constructor code (setFlags) and the fields. */
class RecordBase {
  AmqpValue descriptor;
  int code = 0xC0;
  List<AmqpValue> fields = new ArrayList<>();

  public void setType(AmqpValue descriptor) {
    this.descriptor = descriptor;
  }

  /** The descriptor. */
  AmqpValue getDescriptor() {
    return descriptor;
  }

  /** The descriptor code. */
  long getDescriptorCode() {
    return getDescriptor().longValue();
  }

  /** A ulong descriptor code. */
  public static AmqpValue typeOf(long code) {
    return AmqpValue.number(code, 0x44, 0x53, 0x80, 8);
  }

  public void setFlags(int code) {
    this.code = code;
  }

  public AmqpValue getField(int index) {
    return index < fields.size() ? fields.get(index) : null;
  }

  public void setField(AmqpValue value, int index) {
    while (fields.size() <= index)
      fields.add(null);
    fields.set(index, value);
  }

  /** Whether field index holds boolean true. */
  public boolean isFlagSet(int index) {
    AmqpValue v = getField(index);
    return v != null && Boolean.TRUE.equals(v.value);
  }

  public static AmqpValue encodeName(String s) {
    return AmqpValue.text(s, 0xA3, StandardCharsets.US_ASCII);
  }

  public static AmqpValue encodeText(String s) {
    return AmqpValue.text(s, 0xA1, StandardCharsets.UTF_8);
  }

  /** A field's number, or missing when the field is absent or null. */
  static long readNumber(AmqpValue value, long missing) {
    return value == null || value.value == null ? missing : value.longValue();
  }

  /** A uint. */
  AmqpValue encodeUnsignedInt(long value) {
    return AmqpValue.number(value, 0x43, 0x52, 0x70, 4);
  }

  /** A boolean. */
  AmqpValue encodeBoolean(boolean value) {
    int constructorCode = value ? 0x41 : 0x42;
    return new AmqpValue(constructorCode, value, new byte[] { (byte) constructorCode });
  }

  public static String readString(AmqpValue v, String missing) {
    return v == null || v.value == null ? missing : (String) v.value;
  }

  public static String readText(AmqpValue v, String missing) {
    return readString(v, missing);
  }

  /** A map field as a table of its non-null entries; null when the field holds no map. */
  public static Hashtable readTable(AmqpValue v) {
    if (v == null || !(v.value instanceof List))
      return null;
    List<AmqpValue> items = (List<AmqpValue>) v.value;
    Hashtable table = new Hashtable();
    for (int i = 0; i + 1 < items.size(); i += 2)
      if (items.get(i).value != null && items.get(i + 1).value != null)
        table.put(items.get(i).value, items.get(i + 1).value);
    return table;
  }

  public boolean isEmpty() {
    return fields.isEmpty();
  }

  public void copyFrom(RecordBase other) {
    descriptor = other.descriptor;
    code = other.code;
    fields = new ArrayList<>(other.fields);
  }

  /** Decodes a described list from the buffer. */
  void decode(BigEndianBuffer buffer) {
    copyFrom((RecordBase) AmqpValue.read(buffer).value);
  }

  /** The described list's bytes: 0x00, descriptor, then list0, list8 when it fits, or list32. */
  public byte[] encode() {
    BigEndianBuffer body = new BigEndianBuffer();
    for (AmqpValue f : fields)
      body.write(f == null ? new byte[] { 0x40 } : f.bytes);
    BigEndianBuffer out = new BigEndianBuffer();
    out.writeByte(0);
    out.write(descriptor.bytes);
    int n = fields.size();
    if (code == 0x45 && n == 0)
      out.writeByte(0x45);
    else if (code != 0xD0 && body.size < 255 && n < 256) {
      out.writeByte(0xC0);
      out.writeByte(body.size + 1);
      out.writeByte(n);
    } else {
      out.writeByte(0xD0);
      out.writeInt(body.size + 4);
      out.writeInt(n);
    }
    out.write(body.toByteArray());
    return out.toByteArray();
  }
}

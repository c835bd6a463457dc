package PeldeTec;

/** Converts the values a function receives; TypeConverter is another name. */
public class ValueConverter {
  public static String asString(Object value, String defaultValue) {
    if (value == null) {
      return defaultValue;
    }
    return value instanceof char[] ? new String((char[]) value) : value.toString();
  }

  /** A number's int value, or text read as an int; the default when null or not a number. */
  public static int asInt(Object value, int defaultValue) {
    if (value instanceof Number) {
      return ((Number) value).intValue();
    }
    return value == null ? defaultValue : StringUtil.toInt(asString(value, null), defaultValue);
  }

  /** A DateValue, a java.util.Date or date text as a DateValue; the default when null or not a date. */
  public static DateValue asDate(Object value, DateValue defaultValue) throws SchemaException {
    if (value instanceof DateValue) {
      return (DateValue) value;
    }
    if (value instanceof java.util.Date) {
      return new DateValue(((java.util.Date) value).getTime());
    }
    DateValue d = value instanceof String ? DateValue.parse((String) value, false, false) : null;
    return d == null ? defaultValue : d;
  }
}

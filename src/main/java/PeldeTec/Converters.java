package PeldeTec;

import java.sql.Timestamp;

/** Converters of DateValues to the Java value of an SQL type; dateTime() gives a DATETIME's Timestamp. */
public class Converters {
  private static final Converters DATE_TIME = new Converters();

  public static Converters dateTime() {
    return DATE_TIME;
  }

  public Object convert(DateValue value) {
    return new Timestamp(value.getTime());
  }
}

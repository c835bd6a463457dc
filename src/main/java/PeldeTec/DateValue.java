package PeldeTec;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;

/** A date and time of day in a time zone, on the proleptic Gregorian calendar. */
public class DateValue {
  /** Units of difference(): 0 is days. */
  private static final ChronoUnit[] UNITS = { ChronoUnit.DAYS };
  private static final DateTimeFormatter PARSER = new DateTimeFormatterBuilder()
      .appendPattern("uuuu-MM-dd[['T'][' ']HH:mm[:ss][.SSS]][XXX]")
      .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
      .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
      .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
      .toFormatter().withResolverStyle(ResolverStyle.STRICT);

  private LocalDateTime value;
  private final ZoneId zone;

  /** Now, in the local time zone. */
  public DateValue() {
    this(LocalDateTime.now(), ZoneId.systemDefault());
  }

  public DateValue(int year, int month, int day, int hour, int minute, int second) {
    this(LocalDateTime.of(year, month, day, hour, minute, second), ZoneId.systemDefault());
  }

  /** The local date and time of the instant, milliseconds since 1970-01-01 00:00 UTC. */
  public DateValue(long time) {
    this(LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()), ZoneId.systemDefault());
  }

  private DateValue(LocalDateTime value, ZoneId zone) {
    this.value = value;
    this.zone = zone;
  }

  /**
   * Reads "yyyy-MM-dd", optionally followed by a time "HH:mm[:ss[.SSS]]" and a zone offset. Text without an
   * offset is in UTC when utc is set, else in the local zone. Text that is not a date throws when
   * throwOnError is set, else gives null.
   */
  public static DateValue parse(String text, boolean utc, boolean throwOnError) throws SchemaException {
    try {
      TemporalAccessor t = PARSER.parse(text.trim());
      ZoneId zone = t.isSupported(ChronoField.OFFSET_SECONDS) ? ZoneOffset.from(t) : utc ? ZoneOffset.UTC : ZoneId.systemDefault();
      return new DateValue(LocalDateTime.from(t), zone);
    } catch (DateTimeParseException e) {
      if (throwOnError) {
        throw new SchemaException(ErrorFactory.format("The value '{0}' is not a valid date.", new Object[] { text }));
      }
      return null;
    }
  }

  /** Reads text of the format "UNIX": seconds since 1970-01-01 00:00 UTC. */
  public static DateValue parse(String value, String format) throws SchemaException {
    if (!"UNIX".equals(format)) {
      throw new SchemaException("The date format " + format + " is not supported.");
    }
    return new DateValue(Long.parseLong(value) * 1000);
  }

  /** Milliseconds since 1970-01-01 00:00 UTC. */
  public long getTime() {
    return value.atZone(zone).toInstant().toEpochMilli();
  }

  /** Whole units (0 = days) from other to this date, counted on the calendar fields. */
  public long difference(DateValue other, int unit) {
    return UNITS[unit].between(other.value, value);
  }

  public void addDays(int days) {
    value = value.plusDays(days);
  }

  public int getYear() {
    return value.getYear();
  }

  public int getMonth() {
    return value.getMonthValue();
  }

  public int getDay() {
    return value.getDayOfMonth();
  }

  /** Formats with a DateTimeFormatter pattern, e.g. "yyyy-MM-dd'T'HH:mm:ssZ". */
  public String format(String pattern) {
    return DateTimeFormatter.ofPattern(pattern).format(value.atZone(zone));
  }

  @Override
  public String toString() {
    return format("uuuu-MM-dd HH:mm:ss");
  }
}

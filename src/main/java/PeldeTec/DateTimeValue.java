package PeldeTec;

/** DateValue under the name the date keywords use. */
public class DateTimeValue extends DateValue {
  public DateTimeValue() {
  }

  public DateTimeValue(int year, int month, int day, int hour, int minute, int second) {
    super(year, month, day, hour, minute, second);
  }
}

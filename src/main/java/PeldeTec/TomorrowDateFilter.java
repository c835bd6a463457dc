/*
 * Defines the TOMORROW date keyword as the span from midnight tomorrow to midnight the day after.
 * Both bounds are taken from the current time at the moment each one is requested.
 */
package PeldeTec;

class TomorrowDateFilter extends DateKeyword {
   public TomorrowDateFilter(QueryContext context) {
      super(context);
   }

   @Override
   public String getKeyword() {
      return "TOMORROW";
   }

   @Override
   public TypedValue getLowerBound() {
      DateTimeValue tomorrow = new DateTimeValue();
      tomorrow.addDays(1);
      // Rebuilding from year, month and day drops the time of day, e.g. 15:30 on the 4th gives
      // 00:00:00 on the 5th.
      DateTimeValue midnight = new DateTimeValue(tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDay(), 0, 0, 0);
      return new TypedValue(ValueType.DATETIME, Converters.dateTime().convert(midnight));
   }

   @Override
   public TypedValue getUpperBound() {
      DateTimeValue dayAfterTomorrow = new DateTimeValue();
      dayAfterTomorrow.addDays(2);
      DateTimeValue midnight = new DateTimeValue(dayAfterTomorrow.getYear(), dayAfterTomorrow.getMonth(), dayAfterTomorrow.getDay(), 0, 0, 0);
      return new TypedValue(ValueType.DATETIME, Converters.dateTime().convert(midnight));
   }
}

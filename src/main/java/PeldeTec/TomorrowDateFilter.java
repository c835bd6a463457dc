package PeldeTec;

class TomorrowDateFilter extends DateKeyword {
   public TomorrowDateFilter(QueryContext context) {
      super(context);
   }

   @Override
   public String getKeyword() {
      return "TOMORROW";
   }

   /**
    * Start of tomorrow, at 00:00 one day ahead.
    */
   @Override
   public TypedValue getLowerBound() {
      DateTimeValue now = new DateTimeValue();
      now.addDays(1);
      DateTimeValue midnight = new DateTimeValue(now.getYear(), now.getMonth(), now.getDay(), 0, 0, 0);
      return new TypedValue(ValueType.DATETIME, Converters.dateTime().convert(midnight));
   }

   /**
    * Exclusive end, at 00:00 two days ahead, so the range covers all of tomorrow. Each bound reads
    * the clock separately.
    */
   @Override
   public TypedValue getUpperBound() {
      DateTimeValue now = new DateTimeValue();
      now.addDays(2);
      DateTimeValue midnight = new DateTimeValue(now.getYear(), now.getMonth(), now.getDay(), 0, 0, 0);
      return new TypedValue(ValueType.DATETIME, Converters.dateTime().convert(midnight));
   }
}

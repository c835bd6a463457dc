/*
 * Implements TO_DAYS: a date on or after 1582-10-15 maps to its day difference from that date plus
 * 578101, and an earlier date raises an error naming it.
 */
package PeldeTec;

import java.sql.Types;

public class ToDaysFunction extends FunctionBase
{
  private static DateValue EPOCH_DATE = new DateValue(1582, 10, 15, 0, 0, 0);
  private static int EPOCH_DAY_OFFSET = 578101;

  public ToDaysFunction() {
    super("TO_DAYS", Types.INTEGER, 1, 1);
  }

  @Override
  public Object evaluate(EvaluationContext context, Object[] parameters) throws Exception {
    checkParameters(parameters);

    DateValue date = TypeConverter.asDate(parameters[0], null);
    // A value that converts to no date gives null instead of an error.
    if (date == null) {
      return null;
    }

    // The test uses >= on getTime, so the epoch date itself is accepted.
    if (date.getTime() >= EPOCH_DATE.getTime()) {
      int days = (int)date.difference(EPOCH_DATE, 0);
      return Integer.valueOf(days + EPOCH_DAY_OFFSET);
    }

    throw ErrorFactory.create("Function", "The parameter '{0}' shouldn't be earlier than 1582-10-15, since for date earlier than 1582-10-15, the TO_DAYS function is not reliable.", new Object[] { date
      .toString() });
  }
}

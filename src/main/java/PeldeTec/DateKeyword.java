package PeldeTec;

/** A date keyword of a filter (e.g. TOMORROW): the range of date-times it stands for, lower bound inclusive, upper exclusive. */
public abstract class DateKeyword {
  protected final QueryContext context;

  protected DateKeyword(QueryContext context) {
    this.context = context;
  }

  public abstract String getKeyword();

  public abstract TypedValue getLowerBound();

  public abstract TypedValue getUpperBound();
}

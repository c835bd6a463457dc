package PeldeTec;

/** A value given for a column in an insert or update. */
public class ColumnValue {
  private final ColumnInfo column;
  private final String value;

  public ColumnValue(ColumnInfo column, String value) {
    this.column = column;
    this.value = value;
  }

  public ColumnInfo getColumn() {
    return column;
  }

  public String getValue() {
    return value;
  }
}

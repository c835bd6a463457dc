package PeldeTec;

/** A column definition as queries and operations read it: its data type as a java.sql.Types code. */
public class ColumnInfo {
  protected final ColumnDefinition definition;

  public ColumnInfo(ColumnDefinition definition) {
    this.definition = definition;
  }

  public String getName() {
    return definition.getName();
  }

  public String getAttribute(String name) {
    return definition.getAttribute(name);
  }

  public String getProperty(String name) {
    return getAttribute(name);
  }

  public int getDataType() {
    return SqlTypeNames.codeOf(definition.getDataType());
  }

  public int getSqlType() {
    return getDataType();
  }

  public boolean isKey() {
    return definition.key;
  }

  /** True when the column names a linked column (other:linkedcolumn) whose value goes with it. */
  public boolean hasLinkedColumn() {
    return !StringUtil.isNullOrEmpty(getAttribute("other:linkedcolumn"));
  }

  public String getTableName() {
    return getAttribute("tablename");
  }

  public String getColumnName() {
    return getName();
  }

  public boolean isNullable() {
    return !definition.required;
  }

  public int getColumnSize() {
    return StringUtil.toInt(getAttribute("columnsize"), 0);
  }

  public int getPrecision() {
    return getColumnSize();
  }

  public int getScale() {
    return StringUtil.toInt(getAttribute("scale"), 0);
  }

  public boolean isAutoIncrement() {
    return StringUtil.toBoolean(getAttribute("autoincrement"), false);
  }

  public boolean isIdentity() {
    return StringUtil.toBoolean(getAttribute("identity"), false);
  }
}

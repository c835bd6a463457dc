package PeldeTec;

import java.util.Hashtable;

/**
 * A column of a table as the table connectors define it: name, data type name, the element of
 * the service's answer it is read from (internal name), key, read-only and required flags, an
 * alias and named attributes (matched case-blind).
 */
public class ColumnDefinition {
  private String name;
  private String dataType = "string";
  private String alias;
  final boolean key;
  public boolean readOnly;
  public boolean required;
  final Hashtable<String, String> attributes = new Hashtable<String, String>();

  public ColumnDefinition(String name) {
    this.name = name;
    this.key = false;
  }

  /** A column that is read from the internal element, filterable under the filter name when filterable is set. */
  public ColumnDefinition(boolean key, String name, String dataType, String internalName, Boolean filterable, String filterName, String description) {
    this.name = name;
    this.key = key;
    this.dataType = dataType;
    setAttribute("other:internalname", internalName);
    setAttribute("other:filterable", filterable.toString());
    setAttribute("other:filtername", filterName);
    setAttribute("desc", description);
  }

  public ColumnDefinition(String name, String dataType, String internalName, String filterName, String description) {
    this(false, name, dataType, internalName, Boolean.FALSE, filterName, description);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setAttribute(String name, String value) {
    attributes.put(name.toLowerCase(), value == null ? "" : value);
  }

  public String getAttribute(String name) {
    return attributes.get(name.toLowerCase());
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public String getDataType() {
    return dataType;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public String getAlias() {
    return alias;
  }
}

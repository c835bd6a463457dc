// Stand-in for the outside engines' setting request: "Name" (a query) or "Name=Value" (a set).
package PeldeTec;

public class SettingRequest {
  final String name;
  private final String value;

  public SettingRequest(String setting) {
    int eq = setting.indexOf('=');
    name = eq < 0 ? setting : setting.substring(0, eq);
    value = eq < 0 ? null : setting.substring(eq + 1);
  }

  public boolean is(String name) {
    return this.name.equals(name);
  }

  public boolean isQuery() {
    return value == null;
  }

  public String getValue() {
    return value;
  }

  public boolean getBoolValue() {
    return Boolean.parseBoolean(value);
  }

  public int getIntValue() {
    return Integer.parseInt(value);
  }
}

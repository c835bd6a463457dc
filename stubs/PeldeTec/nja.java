// Stand-in for the outside AS4 engine's setting request: SettingRequest under its short names.
package PeldeTec;

public class nja extends SettingRequest {
  public nja(String setting) {
    super(setting);
  }

  public boolean a(String name) {
    return is(name);
  }

  public boolean c() {
    return isQuery();
  }

  public String f() {
    return getValue();
  }

  public boolean g() {
    return getBoolValue();
  }

  public int h() {
    return getIntValue();
  }
}

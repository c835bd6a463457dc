// Stand-in for the settings core shared by the outside protocol engines (SSH, SFTP, SCP, forwarding,
// mail, messaging) that the component wrappers own. Keeps every setting by name; opens no connection.
package PeldeTec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class EngineSettings<E extends ComponentException> {
  /** The wrappers' names for the flag they hold true while they apply the defaults. */
  public boolean bW, loadingDefaults, initializing;
  /** Entries handed to the engine (headers, commands), kept in order. */
  final List<Object> entries = new ArrayList<>();
  private final Map<String, String> values = new HashMap<>();
  private final Function<String, E> error;

  protected EngineSettings(Function<String, E> error) {
    this.error = error;
  }

  protected void put(String name, Object value) {
    values.put(name, String.valueOf(value));
  }

  protected String get(String name) {
    return values.get(name);
  }

  protected int getInt(String name) {
    return Integer.parseInt(get(name));
  }

  protected boolean getBool(String name) {
    return Boolean.parseBoolean(get(name));
  }

  /** "Name" answers the setting's value; "Name=Value" sets it and answers "". */
  public String config(String setting) throws E {
    return handleSetting(new SettingRequest(setting));
  }

  public String aU(String setting) throws E {
    return config(setting);
  }

  protected String handleSetting(SettingRequest setting) throws E {
    if (!values.containsKey(setting.name))
      throw error.apply("Unknown setting: " + setting.name);
    if (setting.isQuery())
      return get(setting.name);
    put(setting.name, setting.getValue());
    return "";
  }
}

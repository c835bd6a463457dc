package PeldeTec;

import java.util.Map;

/** Connection settings the rules read: getSetting(name) a setting's value, getOverrides(plan) the table overrides. */
public class RuleSettings {
	private final Map<String, String> settings;
	private final TableOverrides overrides;

	public RuleSettings(Map<String, String> settings, TableOverrides overrides) {
		this.settings = settings;
		this.overrides = overrides;
	}

	public String getSetting(String name) {
		return settings.get(name);
	}

	public TableOverrides getOverrides(CriteriaExpression plan) {
		return overrides;
	}
}

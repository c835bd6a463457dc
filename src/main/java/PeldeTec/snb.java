package PeldeTec;

import java.util.Map;

/** Connection settings the rules read: a(name) a setting's value, a(plan) the table overrides. */
public class snb {
	private final Map<String, String> settings;
	private final znb overrides;

	public snb(Map<String, String> settings, znb overrides) {
		this.settings = settings;
		this.overrides = overrides;
	}

	public String a(String name) {
		return settings.get(name);
	}

	public znb a(CriteriaExpression plan) {
		return overrides;
	}
}

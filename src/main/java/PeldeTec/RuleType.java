package PeldeTec;

/** The rule kinds (jpb) under the name QueryRule's callers use. */
final class RuleType {
	static final jpb ContradictoryCriteria = jpb.ContradictoryCriteria;

	private RuleType() {
	}
}

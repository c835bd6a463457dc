package PeldeTec;

/** The rule kinds (RuleType) under the name CriteriaVisitor's callers use. */
final class CriteriaType {
	static final RuleType CriteriaWithNot = RuleType.CriteriaWithNot;

	private CriteriaType() {
	}
}

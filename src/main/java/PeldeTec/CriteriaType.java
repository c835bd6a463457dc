package PeldeTec;

/** The rule kinds (jpb) under the name CriteriaVisitor's callers use. */
final class CriteriaType {
	static final jpb CriteriaWithNot = jpb.CriteriaWithNot;

	private CriteriaType() {
	}
}

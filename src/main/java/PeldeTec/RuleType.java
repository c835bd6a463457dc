package PeldeTec;

/** The kind of a rewrite rule. */
public enum RuleType {
	CriteriaInJoin, MinimizeCriteria, ImplicitCrossJoin, ImplicitNaturalJoin, ImplicitCommaJoin, ImplicitInnerJoin,
	TreeSubstitution, CriteriaWithNot, ContradictoryCriteria
}

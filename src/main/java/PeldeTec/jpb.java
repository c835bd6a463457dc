package PeldeTec;

/** The kind of a rewrite rule. */
public enum jpb {
	CriteriaInJoin, MinimizeCriteria, ImplicitCrossJoin, ImplicitNaturalJoin, ImplicitCommaJoin, ImplicitInnerJoin,
	TreeSubstitution, CriteriaWithNot, ContradictoryCriteria
}

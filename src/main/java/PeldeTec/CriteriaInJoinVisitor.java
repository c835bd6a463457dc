package PeldeTec;

import java.util.List;

final class CriteriaInJoinVisitor extends RewriteRule {
	public CriteriaInJoinVisitor(CriteriaTree metadata, List<Exception> errors) {
		super(RuleType.CriteriaInJoin, metadata, errors);
	}

	/**
	 * Runs a CriteriaInJoinRewriter over the statement, collecting its errors into errors.
	 */
	@Override
	public void apply(CriteriaExpression stmt, VisitorState columns) {
		new CriteriaInJoinRewriter(null, errors).visit((FromItem) stmt, metadata, columns);
	}

	@Override
	protected boolean appliesTo(CriteriaExpression stmt) {
		return isSelect(stmt);
	}
}

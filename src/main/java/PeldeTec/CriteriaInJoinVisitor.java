package PeldeTec;

import java.util.List;

final class CriteriaInJoinVisitor extends RewriteRule {
	public CriteriaInJoinVisitor(CriteriaTree metadata, List<Exception> errors) {
		super(RuleType.CriteriaInJoin, metadata, errors);
	}

	/**
	 * Runs a pjd visitor over the statement, collecting its errors into errors.
	 */
	@Override
	public void apply(CriteriaExpression stmt, VisitorState columns) {
		pjd rewriter = new pjd(null, errors);
		rewriter.b((FromItem) stmt, metadata, columns);
	}

	@Override
	protected boolean appliesTo(CriteriaExpression stmt) {
		return isSelect(stmt);
	}
}

package PeldeTec;

import java.util.List;

/** The rule base (RewriteRule) under the criteria rules' names: visit(node, state) applies, matches(node) says whether it applies. */
public abstract class CriteriaVisitor extends RewriteRule {
	protected CriteriaVisitor(RuleType kind, CriteriaTree metadata, List<Exception> errors) {
		super(kind, metadata, errors);
	}

	public abstract void visit(CriteriaExpression node, VisitorState state);

	protected abstract boolean matches(CriteriaExpression node);

	/** A query with criteria. */
	protected boolean canVisit(CriteriaExpression node) {
		return node instanceof QueryExpression && ((QueryExpression) node).criteria != null;
	}

	@Override
	public void apply(CriteriaExpression node, VisitorState columns) {
		visit(node, columns);
	}

	@Override
	protected boolean appliesTo(CriteriaExpression node) {
		return matches(node);
	}
}

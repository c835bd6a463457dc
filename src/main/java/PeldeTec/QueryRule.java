package PeldeTec;

import java.util.List;

/** The rule base (RewriteRule) under the readable names: visit(node, context) applies, matches(node) says whether it applies. */
public abstract class QueryRule extends RewriteRule {
	protected QueryRule(RuleType kind, MetadataCache metadata, List<Exception> errors) {
		super(kind, metadata, errors);
	}

	public abstract void visit(QueryNode node, VisitContext context);

	protected abstract boolean matches(QueryNode node);

	/** A query with criteria. */
	protected boolean checkCriteria(QueryNode node) {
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

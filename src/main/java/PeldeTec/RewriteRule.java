package PeldeTec;

import java.util.List;

/**
 * A rewrite rule: its kind, the table metadata and the error list. The optimizer asks appliesTo(node) whether
 * the rule applies and then runs apply(node, columns).
 */
public abstract class RewriteRule {
	protected final RuleType kind;
	protected final MetadataCache metadata;
	protected final List<Exception> errors;

	protected RewriteRule(RuleType kind, MetadataCache metadata, List<Exception> errors) {
		this.kind = kind;
		this.metadata = metadata;
		this.errors = errors;
	}

	public abstract void apply(CriteriaExpression node, VisitorState columns);

	protected abstract boolean appliesTo(CriteriaExpression node);

	/** A SELECT query. */
	protected boolean isSelect(CriteriaExpression node) {
		return node instanceof SelectQuery;
	}

	/** A DELETE with criteria. */
	protected boolean isDeleteWithCriteria(CriteriaExpression node) {
		return node instanceof DeleteQuery && ((DeleteQuery) node).criteria != null;
	}
}

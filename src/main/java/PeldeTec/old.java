package PeldeTec;

import java.util.List;

/**
 * A rewrite rule: its kind a, the table metadata b and the error list c. The optimizer asks a(node) whether
 * the rule applies and then runs a(node, columns).
 */
public abstract class old {
	protected final jpb a;
	protected final MetadataCache b;
	protected final List<Exception> c;

	protected old(jpb kind, MetadataCache metadata, List<Exception> errors) {
		a = kind;
		b = metadata;
		c = errors;
	}

	public abstract void a(CriteriaExpression node, VisitorState columns);

	protected abstract boolean a(CriteriaExpression node);

	/** A SELECT query. */
	protected boolean c(CriteriaExpression node) {
		return node instanceof SelectQuery;
	}

	/** A DELETE with criteria. */
	protected boolean d(CriteriaExpression node) {
		return node instanceof DeleteQuery && ((DeleteQuery) node).criteria != null;
	}
}

package PeldeTec;

/** Wraps the node a rule is given: the query it is, if it is one. */
public class SelectStatement implements StatementWrapper {
	final QueryNode node;

	public SelectStatement(QueryNode node) {
		this.node = node;
	}

	/** The query, or null when the node is not one (e.g. a bare FROM plan). */
	public QueryExpression getQuery() {
		return node instanceof QueryExpression ? (QueryExpression) node : null;
	}

	/** The plan it wraps. */
	public FromItem getPlan() {
		return (FromItem) node;
	}

	@Override
	public SelectStatement getStatement() {
		return this;
	}
}

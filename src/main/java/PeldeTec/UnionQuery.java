package PeldeTec;

/** left UNION right [ORDER BY …] [LIMIT n] [OFFSET n]. */
public class UnionQuery extends QueryExpression {
	final QueryExpression left;
	final QueryExpression right;

	public UnionQuery(QueryExpression left, QueryExpression right) {
		this.left = left;
		this.right = right;
	}

	@Override
	public String toString() {
		return left + " UNION " + right + tail();
	}
}

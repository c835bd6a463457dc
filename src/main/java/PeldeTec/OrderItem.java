package PeldeTec;

/** An ORDER BY term. */
public class OrderItem extends CriteriaExpression {
	final Expression expression;
	final boolean descending;

	public OrderItem(Expression expression, boolean descending) {
		this.expression = expression;
		this.descending = descending;
	}

	@Override
	public String toString() {
		return expression + (descending ? " DESC" : "");
	}
}

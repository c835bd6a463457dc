package PeldeTec;

/** Pushes each NOT of a statement's criteria down to the comparisons: NOT (a AND b) is NOT a OR NOT b, NOT (x = 1) is x <> 1, NOT NOT a is a. */
public class CriteriaProcessor {
	public void process(CriteriaWrapper crit) {
		QueryExpression q = crit.getQuery();
		q.criteria = (Condition) push(q.criteria, false);
	}

	private static Expression push(Expression e, boolean negate) {
		if (e instanceof NotCondition)
			return push(((NotCondition) e).operand, !negate);
		if (e instanceof LogicalCondition) {
			LogicalCondition l = (LogicalCondition) e;
			return new LogicalCondition(push(l.left, negate), l.and != negate, push(l.right, negate));
		}
		if (negate && e instanceof Comparison) {
			Comparison c = (Comparison) e;
			return new Comparison(c.left, c.operator.negate(), c.operand);
		}
		return negate ? new NotCondition(e) : e;
	}
}

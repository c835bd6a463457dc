/*
 * Holds a binary comparison. tables gathers both sides, and toString joins them around the
 * operator text with single spaces.
 */
package PeldeTec;

import java.util.Collection;

/** left operator operand, e.g. a = 1 or a IN (1, 2). */
public class Comparison extends Condition {
	final Expression left;
	final Operator operator;
	final Expression operand;

	public Comparison(Expression left, Operator operator, Expression operand) {
		this.left = left;
		this.operator = operator;
		this.operand = operand;
	}

	public Operator getOperator() {
		return operator;
	}

	public String getOperatorText() {
		return operator.text;
	}

	public Expression getOperand() {
		return operand;
	}

	@Override
	void tables(Collection<String> out) {
		// Both sides add their tables, so a.x = a.y reports a twice.
		left.tables(out);
		operand.tables(out);
	}

	@Override
	public String toString() {
		return left + " " + operator.text + " " + operand;
	}
}

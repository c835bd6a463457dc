package PeldeTec;

import java.util.Collection;

/** NOT (condition). */
public class NotCondition extends Condition {
	final Expression operand;

	public NotCondition(Expression operand) {
		this.operand = operand;
	}

	@Override
	void tables(Collection<String> out) {
		operand.tables(out);
	}

	@Override
	public String toString() {
		return "NOT (" + operand + ")";
	}
}

package PeldeTec;

import java.util.ArrayList;
import java.util.List;
import java.util.Collection;

/** left AND right, or left OR right. */
public class LogicalCondition extends Condition {
	final Expression left;
	final boolean and;
	final Expression right;

	public LogicalCondition(Expression left, boolean and, Expression right) {
		this.left = left;
		this.and = and;
		this.right = right;
	}

	public Expression getLeft() {
		return left;
	}

	public Expression getRight() {
		return right;
	}

	/** The terms of a chain of ANDs (and) or ORs (!and); a null condition has none. */
	static List<Expression> split(Expression c, boolean and) {
		List<Expression> out = new ArrayList<Expression>();
		if (c instanceof LogicalCondition && ((LogicalCondition) c).and == and) {
			out.addAll(split(((LogicalCondition) c).left, and));
			out.addAll(split(((LogicalCondition) c).right, and));
		} else if (c != null) {
			out.add(c);
		}
		return out;
	}

	/** The terms chained with AND (and) or OR (!and); null for none. */
	static Condition join(List<Expression> terms, boolean and) {
		Expression c = null;
		for (Expression t : terms)
			c = c == null ? t : new LogicalCondition(c, and, t);
		return (Condition) c;
	}

	@Override
	void tables(Collection<String> out) {
		left.tables(out);
		right.tables(out);
	}

	@Override
	public String toString() {
		return side(left) + (and ? " AND " : " OR ") + side(right);
	}

	private String side(Expression e) {
		return e instanceof LogicalCondition && ((LogicalCondition) e).and != and ? "(" + e + ")" : e.toString();
	}
}

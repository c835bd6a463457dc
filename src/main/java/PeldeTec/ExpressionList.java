package PeldeTec;

import java.util.List;

/** A parenthesized list of values, as in IN (1, 2). */
public class ExpressionList extends Expression {
	final List<Expression> items;

	public ExpressionList(List<Expression> items) {
		this.items = items;
	}

	/** The items separated by commas. */
	static String csv(List<? extends QueryNode> items) {
		StringBuilder sb = new StringBuilder();
		for (QueryNode e : items)
			sb.append(sb.length() > 0 ? ", " : "").append(e);
		return sb.toString();
	}

	@Override
	public String toString() {
		return "(" + csv(items) + ")";
	}
}

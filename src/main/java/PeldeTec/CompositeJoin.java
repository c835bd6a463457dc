package PeldeTec;

import java.util.Collection;

/** left kind JOIN right [ON condition]. */
public class CompositeJoin extends JoinItem {
	JoinType kind;
	final FromItem left;
	final FromItem right;
	Condition on;

	public CompositeJoin(JoinType kind, FromItem left, FromItem right, Condition on) {
		this.kind = kind;
		this.left = left;
		this.right = right;
		this.on = on;
	}

	public FromItem getLeft() {
		return left;
	}

	public FromItem getRight() {
		return right;
	}

	@Override
	void tables(Collection<String> out) {
		left.tables(out);
		right.tables(out);
	}

	@Override
	public String toString() {
		return text(false);
	}

	/** cross: a comma join prints as CROSS JOIN (the same rows), so that it binds like the JOINs around it. */
	String text(boolean cross) {
		boolean comma = kind == JoinType.COMMA && !cross;
		String l = left instanceof CompositeJoin ? ((CompositeJoin) left).text(!comma) : derived(left);
		String r = right instanceof CompositeJoin ? "(" + ((CompositeJoin) right).text(true) + ")" : right instanceof JoinItem ? "(" + right + ")" : derived(right);
		return l + (comma ? ", " : " " + (kind == JoinType.COMMA ? JoinType.CROSS : kind).text + " ") + r + (on != null ? " ON " + on : "");
	}

	/** A derived table prints in parentheses with its alias. */
	static String derived(FromItem item) {
		if (!(item instanceof QueryExpression))
			return item.toString();
		String alias = ((QueryExpression) item).alias;
		return "(" + item + ")" + (alias != null ? " " + alias : "");
	}
}

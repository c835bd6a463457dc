package PeldeTec;

import java.util.Collection;

/** left kind JOIN right [ON condition]. */
public class CompositeJoin extends JoinItem {
	JoinType kind;
	final etb left;
	final etb right;
	Condition on;

	public CompositeJoin(JoinType kind, etb left, etb right, Condition on) {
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
		String r = right instanceof JoinItem ? "(" + right + ")" : right.toString();
		return left + (kind == JoinType.COMMA ? ", " : " " + kind.text + " ") + r + (on != null ? " ON " + on : "");
	}
}

package PeldeTec;

/** CompositeJoin under the short name the rewrite rules use: r() the left plan, v() the right. */
public class ktb extends CompositeJoin {
	public ktb(JoinType kind, etb left, etb right, Condition on) {
		super(kind, left, right, on);
	}

	public etb r() {
		return left;
	}

	public etb v() {
		return right;
	}
}

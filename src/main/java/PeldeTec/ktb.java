package PeldeTec;

/** CompositeJoin under the short name the rewrite rules use: r() the left plan, v() the right. */
public class ktb extends CompositeJoin {
	public ktb(JoinType kind, FromItem left, FromItem right, Condition on) {
		super(kind, left, right, on);
	}

	public FromItem r() {
		return left;
	}

	public FromItem v() {
		return right;
	}
}

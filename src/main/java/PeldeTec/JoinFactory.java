package PeldeTec;

/** Builds joins. */
final class JoinFactory {
	private JoinFactory() {
	}

	/**
	 * One path holding both: left's item joined (kind, or NATURAL when natural) with right's item on the given
	 * condition, else on right's own; the new path attaches as left did.
	 */
	static JoinPath combine(JoinPath left, JoinPath right, JoinType kind, boolean natural, boolean frozen, Condition on) {
		FromItem item = new CompositeJoin(natural ? JoinType.NATURAL : kind, left.item, right.item, natural ? null : on != null ? on : right.on);
		return new JoinPath(left.kind, item, left.on, frozen);
	}
}

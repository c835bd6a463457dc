package PeldeTec;

/** The join kinds under the short name the rewrite rules use. */
final class epb {
	static final JoinType COMMA = JoinType.COMMA;
	static final JoinType CROSS = JoinType.CROSS;
	static final JoinType NATURAL = JoinType.NATURAL;
	static final JoinType INNER = JoinType.INNER;

	private epb() {
	}
}

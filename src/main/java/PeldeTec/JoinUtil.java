package PeldeTec;

/** Join helpers. */
final class JoinUtil {
	private JoinUtil() {
	}

	/** A path join with more than one path has to be nested into one. */
	static boolean needsNesting(PathJoin join) {
		return join.getPaths().size() > 1;
	}
}

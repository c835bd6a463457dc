package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** Join helpers. */
final class JoinUtil {
	private JoinUtil() {
	}

	/** A chain of paths (each ON names only its own table and the one before it) has to be nested into one. */
	static boolean needsNesting(PathJoin join) {
		List<String> before = new ArrayList<String>();
		join.getTable().tables(before);
		for (QueryNode n : join.getPaths()) {
			JoinPath p = (JoinPath) n;
			List<String> on = new ArrayList<String>(), scope = new ArrayList<String>(before);
			if (p.on != null)
				p.on.tables(on);
			before.clear();
			p.item.tables(before);
			scope.addAll(before);
			if (!scope.containsAll(on))
				return false;
		}
		return join.getPaths().size() > 1;
	}
}

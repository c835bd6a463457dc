package PeldeTec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Minimizes a statement's criteria: a term repeated in an AND or OR chain is kept once, and a term implied
 * by another (A AND (A OR B) is A; A OR (A AND B) is A) leaves. Strings compare case-blind unless
 * caseSensitive.
 */
public class CriteriaMinimizer {
	private final boolean caseSensitive;

	public CriteriaMinimizer(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public void minimize(SelectStatement stmt) {
		QueryExpression q = stmt.getQuery();
		q.criteria = (Condition) minimize(q.criteria);
	}

	private Expression minimize(Expression c) {
		if (!(c instanceof LogicalCondition))
			return c;
		boolean and = ((LogicalCondition) c).and;
		List<Expression> kept = new ArrayList<Expression>();
		Set<String> keys = new HashSet<String>();
		for (Expression t : LogicalCondition.split(c, and)) {
			t = minimize(t);
			if (keys.add(key(t)))
				kept.add(t);
		}
		kept.removeIf(t -> LogicalCondition.split(t, !and).stream().anyMatch(u -> u != t && keys.contains(key(u))));
		return LogicalCondition.join(kept, and);
	}

	private String key(Expression t) {
		return caseSensitive ? t.toString() : t.toString().toUpperCase(Locale.ROOT);
	}
}

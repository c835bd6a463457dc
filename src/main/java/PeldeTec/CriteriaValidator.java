package PeldeTec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fails when the ANDed comparisons of a column with constants can never all hold (A = 1 AND A = 2,
 * A > 5 AND A < 3, A = 1 AND A <> 1).
 */
public class CriteriaValidator {
	public void validate(SelectStatement stmt) throws SchemaException {
		// per column: lower bound, its inclusiveness, upper bound, its inclusiveness, the values excluded by <>
		Map<String, Object[]> ranges = new HashMap<String, Object[]>();
		for (Expression t : LogicalCondition.split(stmt.getQuery().criteria, true)) {
			if (!(t instanceof Comparison))
				continue;
			Comparison c = (Comparison) t;
			Operator op = c.operator;
			if (!(c.left instanceof ColumnExpression) || !(c.operand instanceof ConstantExpression)
					|| op != Operator.EQUAL && op != Operator.NOT_EQUAL && op != Operator.LESS && op != Operator.LESS_EQUAL && op != Operator.GREATER && op != Operator.GREATER_EQUAL)
				continue;
			Object v = ((ConstantExpression) c.operand).value;
			Object[] r = ranges.computeIfAbsent(c.left.toString(), k -> new Object[] { null, null, null, null, new ArrayList<Object>() });
			@SuppressWarnings("unchecked")
			List<Object> excluded = (List<Object>) r[4];
			if (op == Operator.NOT_EQUAL)
				excluded.add(v);
			else {
				if (op != Operator.LESS && op != Operator.LESS_EQUAL)
					tighten(r, 0, v, op != Operator.GREATER, 1);
				if (op != Operator.GREATER && op != Operator.GREATER_EQUAL)
					tighten(r, 2, v, op != Operator.LESS, -1);
			}
			if (r[0] != null && r[2] != null) {
				int d = compare(r[0], r[2]);
				if (d > 0 || d == 0 && (!(Boolean.TRUE.equals(r[1]) && Boolean.TRUE.equals(r[3])) || excluded.stream().anyMatch(x -> compare(x, r[0]) == 0)))
					throw new SchemaException("The criteria on " + c.left + " can never hold: " + stmt.getQuery().criteria);
			}
		}
	}

	/** Raises the lower bound (sign 1) or lowers the upper bound (sign -1) at r[i] to v when v is tighter. */
	private static void tighten(Object[] r, int i, Object v, boolean inclusive, int sign) {
		int d = r[i] == null ? 1 : compare(v, r[i]) * sign;
		if (d > 0) {
			r[i] = v;
			r[i + 1] = inclusive;
		} else if (d == 0 && !inclusive) {
			r[i + 1] = false;
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number)
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		return ((Comparable) a).compareTo(b);
	}
}

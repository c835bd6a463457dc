package PeldeTec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gives a join its ON condition: a NATURAL join of two tables gets l.c = r.c for each column both tables hold
 * (from the metadata); any other join gets the WHERE equalities that link a column of its left side to a
 * column of its right side, which leave the WHERE criteria.
 */
public class dkd extends mld {
	public dkd(JoinVisitor parent, List<Exception> errors) {
		super(parent, errors);
	}

	@Override
	public void rewriteJoin(FromItem join, SelectStatement ss, ResolveScope rs) {
		CompositeJoin j = (CompositeJoin) join;
		List<Expression> on = LogicalCondition.split(j.on, true);
		if (j.kind == JoinType.NATURAL) {
			TableSource l = (TableSource) j.left, r = (TableSource) j.right;
			for (String col : metadata.get(l.name))
				if (metadata.get(r.name).contains(col))
					on.add(new Comparison(new ColumnExpression(l.label(), col), Operator.EQUAL, new ColumnExpression(r.label(), col)));
		} else {
			List<String> left = new ArrayList<String>(), right = new ArrayList<String>();
			j.left.tables(left);
			j.right.tables(right);
			QueryExpression q = ss.getQuery();
			List<Expression> where = LogicalCondition.split(q.criteria, true);
			for (Iterator<Expression> it = where.iterator(); it.hasNext();) {
				Expression t = it.next();
				if (t instanceof Comparison && links((Comparison) t, left, right)) {
					on.add(t);
					it.remove();
				}
			}
			q.criteria = LogicalCondition.join(where, true);
		}
		j.on = LogicalCondition.join(on, true);
	}

	private static boolean links(Comparison c, List<String> left, List<String> right) {
		if (c.operator != Operator.EQUAL || !(c.left instanceof ColumnExpression) || !(c.operand instanceof ColumnExpression))
			return false;
		String a = ((ColumnExpression) c.left).table, b = ((ColumnExpression) c.operand).table;
		return left.contains(a) && right.contains(b) || left.contains(b) && right.contains(a);
	}
}

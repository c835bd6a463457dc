package PeldeTec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gives a join its ON condition: a NATURAL join gets l.c = r.c for each column that a table l of its left side
 * and a table r of its right side both hold (from the metadata); any other join gets the WHERE equalities that
 * link a column of its left side to a column of its right side, which leave the WHERE criteria.
 */
public class JoinConditionBuilder extends JoinVisitor {
	public JoinConditionBuilder(JoinVisitor parent, List<Exception> errors) {
		super(parent, errors);
	}

	@Override
	public void rewriteJoin(FromItem join, SelectStatement statement, ResolveScope scope) {
		CompositeJoin j = (CompositeJoin) join;
		List<Expression> on = LogicalCondition.split(j.on, true);
		if (j.kind == JoinType.NATURAL) {
			for (TableSource l : sources(j.left, new ArrayList<TableSource>()))
				for (TableSource r : sources(j.right, new ArrayList<TableSource>()))
					for (String col : metadata.get(l.name))
						if (metadata.get(r.name).contains(col))
							on.add(new Comparison(new ColumnExpression(l.label(), col), Operator.EQUAL, new ColumnExpression(r.label(), col)));
		} else {
			List<String> left = new ArrayList<String>(), right = new ArrayList<String>();
			j.left.tables(left);
			j.right.tables(right);
			QueryExpression q = statement.getQuery();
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

	/** The tables of a side, left to right: a side that is a join holds several. */
	private static List<TableSource> sources(FromItem side, List<TableSource> out) {
		if (side instanceof CompositeJoin) {
			sources(((CompositeJoin) side).left, out);
			sources(((CompositeJoin) side).right, out);
		} else
			out.add((TableSource) side);
		return out;
	}

	private static boolean links(Comparison c, List<String> left, List<String> right) {
		if (c.operator != Operator.EQUAL || !(c.left instanceof ColumnExpression) || !(c.operand instanceof ColumnExpression))
			return false;
		String leftTable = ((ColumnExpression) c.left).table, rightTable = ((ColumnExpression) c.operand).table;
		return left.contains(leftTable) && right.contains(rightTable) || left.contains(rightTable) && right.contains(leftTable);
	}
}

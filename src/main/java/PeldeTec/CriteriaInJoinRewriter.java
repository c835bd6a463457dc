/*
 * Walks nested inner joins depth first. For each one, it splits the ON condition into AND terms,
 * moves the terms that name exactly one table into the query's WHERE criteria, and leaves the rest
 * in ON.
 */
package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** Moves the conditions of an inner join's ON clause that name one table only into the WHERE criteria. */
public class CriteriaInJoinRewriter extends JoinVisitor {
	public CriteriaInJoinRewriter(JoinVisitor parent, List<Exception> errors) {
		super(parent, errors);
	}

	@Override
	public void rewriteJoin(FromItem join, SelectStatement statement, ResolveScope scope) throws Exception {
		if (!(join instanceof CompositeJoin))
			return;
		CompositeJoin j = (CompositeJoin) join;
		// Joins below an outer join are not visited.
		if (j.kind != JoinType.INNER)
			return;
		rewriteJoin(j.left, statement, scope);
		rewriteJoin(j.right, statement, scope);
		QueryExpression q = statement.getQuery();
		List<Expression> stay = new ArrayList<Expression>();
		List<Expression> where = LogicalCondition.split(q.criteria, true);
		for (Expression t : LogicalCondition.split(j.on, true)) {
			List<String> tables = new ArrayList<String>();
			// A distinct count is needed because a.x = a.y names a twice. That term moves to
			// WHERE, while a.x = b.y and terms naming no table stay in ON.
			t.tables(tables);
			(tables.stream().distinct().count() == 1 ? where : stay).add(t);
		}
		j.on = LogicalCondition.join(stay, true);
		q.criteria = LogicalCondition.join(where, true);
	}
}

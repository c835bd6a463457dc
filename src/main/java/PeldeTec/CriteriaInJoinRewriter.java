package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** Moves the conditions of an inner join's ON clause that name one table only into the WHERE criteria. */
public class CriteriaInJoinRewriter extends JoinVisitor {
	public CriteriaInJoinRewriter(JoinVisitor parent, List<Exception> errors) {
		super(parent, errors);
	}

	@Override
	public void rewriteJoin(FromItem join, SelectStatement ss, ResolveScope rs) throws Exception {
		if (!(join instanceof CompositeJoin))
			return;
		CompositeJoin j = (CompositeJoin) join;
		if (j.kind != JoinType.INNER)
			return;
		rewriteJoin(j.left, ss, rs);
		rewriteJoin(j.right, ss, rs);
		QueryExpression q = ss.getQuery();
		List<Expression> stay = new ArrayList<Expression>();
		List<Expression> where = LogicalCondition.split(q.criteria, true);
		for (Expression t : LogicalCondition.split(j.on, true)) {
			List<String> tables = new ArrayList<String>();
			t.tables(tables);
			(tables.stream().distinct().count() == 1 ? where : stay).add(t);
		}
		j.on = LogicalCondition.join(stay, true);
		q.criteria = LogicalCondition.join(where, true);
	}
}

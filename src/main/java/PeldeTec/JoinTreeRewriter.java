package PeldeTec;

import java.util.List;

/**
 * Makes each join of the given kind in the FROM tree explicit: with a JoinConditionBuilder it becomes an INNER JOIN whose ON
 * condition the JoinConditionBuilder builds; without one (cross joins) it keeps its kind and gets no condition.
 */
public class JoinTreeRewriter extends JoinVisitor {
	private final JoinConditionBuilder linker;
	private final JoinType kind;

	public JoinTreeRewriter(JoinConditionBuilder linker, List<Exception> errors, JoinType kind) {
		super(null, errors);
		this.linker = linker;
		this.kind = kind;
	}

	@Override
	public void rewriteJoin(FromItem join, SelectStatement statement, ResolveScope scope) throws Exception {
		if (!(join instanceof CompositeJoin))
			return;
		CompositeJoin j = (CompositeJoin) join;
		rewriteJoin(j.left, statement, scope);
		rewriteJoin(j.right, statement, scope);
		if (j.kind != kind)
			return;
		if (linker == null) {
			j.on = null;
			return;
		}
		linker.metadata = metadata;
		linker.rewriteJoin(j, statement, scope);
		j.kind = JoinType.INNER;
	}
}

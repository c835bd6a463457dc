package PeldeTec;

import java.util.List;

final class CriteriaInJoinVisitor extends old {
	public CriteriaInJoinVisitor(CriteriaTree flm, List<Exception> aexc) {
		super(jpb.CriteriaInJoin, flm, aexc);
	}

	/**
	 * Runs a pjd visitor over the statement, collecting its errors into c.
	 */
	@Override
	public void a(CriteriaExpression stmt, VisitorState pSelColList) {
		pjd vis = new pjd(null, c);
		vis.b((FromItem) stmt, b, pSelColList);
	}

	@Override
	protected boolean a(CriteriaExpression stmt) {
		return c(stmt);
	}
}

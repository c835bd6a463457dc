package PeldeTec;

import java.util.List;

final class MinimizeCriteriaVisitor extends old {
	private snb settings;
	public MinimizeCriteriaVisitor(CriteriaTree flm, snb settings, List<Exception> aexc) {
		super(jpb.MinimizeCriteria, flm, aexc);
		this.settings = settings;
	}

	@Override
	public void a(CriteriaExpression stmt, VisitorState pSelColList) {
		// Statements passing c go to the pjc minimizer, with failures collected in c instead of
		// thrown; statements passing only d go to gld.
		if (c(stmt)) {
			try {
				boolean caseSensitive = false;
				// Case sensitivity stays off when no settings are given.
				if (settings != null)
					caseSensitive = StringUtil.equalsIgnoreCase("CaseSensitive", settings.a("QueryEngineMode"));
				
				pjc vis = new pjc(caseSensitive);
				vis.a(new SelectStatement(stmt));
			} catch (Exception e) {
				c.add(e);
			}
		} else if (this.d(stmt)) {
			gld vis = new gld(null, c);
			vis.b(stmt, b, pSelColList);
		}
	}

	@Override
	protected boolean a(CriteriaExpression stmt) {
		return c(stmt) || d(stmt);
	}
}

package PeldeTec;

import java.util.List;

final class MinimizeCriteriaVisitor extends RewriteRule {
	private snb settings;
	public MinimizeCriteriaVisitor(CriteriaTree metadata, snb settings, List<Exception> errors) {
		super(RuleType.MinimizeCriteria, metadata, errors);
		this.settings = settings;
	}

	@Override
	public void apply(CriteriaExpression stmt, VisitorState columns) {
		// Statements passing isSelect go to the pjc minimizer, with failures collected in errors instead of
		// thrown; statements passing only isDeleteWithCriteria go to gld.
		if (isSelect(stmt)) {
			try {
				boolean caseSensitive = false;
				// Case sensitivity stays off when no settings are given.
				if (settings != null)
					caseSensitive = StringUtil.equalsIgnoreCase("CaseSensitive", settings.a("QueryEngineMode"));
				
				pjc minimizer = new pjc(caseSensitive);
				minimizer.a(new SelectStatement(stmt));
			} catch (Exception e) {
				errors.add(e);
			}
		} else if (this.isDeleteWithCriteria(stmt)) {
			gld minimizer = new gld(null, errors);
			minimizer.b(stmt, metadata, columns);
		}
	}

	@Override
	protected boolean appliesTo(CriteriaExpression stmt) {
		return isSelect(stmt) || isDeleteWithCriteria(stmt);
	}
}

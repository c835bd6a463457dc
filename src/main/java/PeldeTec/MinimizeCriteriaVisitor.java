package PeldeTec;

import java.util.List;

final class MinimizeCriteriaVisitor extends RewriteRule {
	private RuleSettings settings;
	public MinimizeCriteriaVisitor(CriteriaTree metadata, RuleSettings settings, List<Exception> errors) {
		super(RuleType.MinimizeCriteria, metadata, errors);
		this.settings = settings;
	}

	@Override
	public void apply(CriteriaExpression stmt, VisitorState columns) {
		// Statements passing isSelect go to the CriteriaMinimizer, with failures collected in errors instead of
		// thrown; statements passing only isDeleteWithCriteria go to CaseSensitiveCriteriaMinimizer.
		if (isSelect(stmt)) {
			try {
				boolean caseSensitive = false;
				// Case sensitivity stays off when no settings are given.
				if (settings != null)
					caseSensitive = StringUtil.equalsIgnoreCase("CaseSensitive", settings.getSetting("QueryEngineMode"));
				
				new CriteriaMinimizer(caseSensitive).minimize(new SelectStatement(stmt));
			} catch (Exception e) {
				errors.add(e);
			}
		} else if (this.isDeleteWithCriteria(stmt)) {
			new CaseSensitiveCriteriaMinimizer(null, errors).visit(stmt, metadata, columns);
		}
	}

	@Override
	protected boolean appliesTo(CriteriaExpression stmt) {
		return isSelect(stmt) || isDeleteWithCriteria(stmt);
	}
}

package PeldeTec;

import java.util.List;

final class TreeSubstitutionVisitor
        extends RewriteRule {
    private final List<TableSubstitution> targetTables;
    private RuleSettings settings;

    public TreeSubstitutionVisitor(RuleType kind, RuleSettings settings,
                                   CriteriaTree metadata,
                                   List<Exception> errors, List<TableSubstitution> targets) {
        super(kind, metadata, errors);
        targetTables = targets;
        this.settings = settings;
    }

    /**
     * Errors are collected in errors instead of thrown, so one failing plan does not stop the visit.
     */
    @Override
    public void apply(CriteriaExpression plan, VisitorState columns) {
        try
        {
            TableOverrides overrides = null;
            if (settings != null) {
                overrides = settings.getOverrides(plan);
            }
            rewrite((FromItem) plan, targetTables, overrides);
        } catch (Exception e) {
            errors.add(e);
        }
    }

    @Override
    protected boolean appliesTo(CriteriaExpression plan)
    {
        return isSelect(plan) || (plan instanceof FromItem);
    }

    private static FromItem rewrite(FromItem plan,
                                          List<TableSubstitution> targetTables, TableOverrides overrides)
            throws Exception
    {
        // Joins recurse into both sides and return unchanged. Only non-join plans go to TableSubstituter.
        if ((plan instanceof CompositeJoin)) {
            CompositeJoin join = (CompositeJoin)plan;
            FromItem left = join.getLeft();
            FromItem right = join.getRight();
            rewrite(left, targetTables, overrides);
            rewrite(right, targetTables, overrides);
            return plan;
        }
        new TableSubstituter(targetTables, overrides)
                .substitute(new SelectStatement(plan));

        // A non-join plan must be a TableSource, or this cast throws and the error lands in errors.
        return (TableSource)plan;
    }
}

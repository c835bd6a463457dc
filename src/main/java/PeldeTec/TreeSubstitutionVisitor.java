package PeldeTec;

import java.util.List;

final class TreeSubstitutionVisitor
        extends old {
    private final List<mfc> targetTables;
    private snb resolver;

    public TreeSubstitutionVisitor(jpb ctx, snb resolver,
                                   CriteriaTree ots,
                                   List<Exception> errors, List<mfc> targets) {
        super(ctx, ots, errors);
        targetTables = targets;
        this.resolver = resolver;
    }

    /**
     * Errors are collected in c instead of thrown, so one failing plan does not stop the visit.
     */
    @Override
    public void a(CriteriaExpression plan, VisitorState rewriter) {
        try
        {
            znb overrides = null;
            if (resolver != null) {
                overrides = resolver.a((CriteriaExpression) plan);
            }
            rewrite((FromItem) plan, targetTables, overrides);
        } catch (Exception e) {
            c.add(e);
        }
    }

    @Override
    protected boolean a(CriteriaExpression plan)
    {
        return c(plan) || (plan instanceof FromItem);
    }

    private static FromItem rewrite(FromItem plan,
                                          List<mfc> targetTables, znb overrides)
            throws Exception
    {
        // Joins recurse into both sides and return unchanged. Only non-join plans go to ucc.
        if ((plan instanceof CompositeJoin)) {
            CompositeJoin join = (CompositeJoin)plan;
            FromItem left = join.getLeft();
            FromItem right = join.getRight();
            rewrite(left, targetTables, overrides);
            rewrite(right, targetTables, overrides);
            return plan;
        }
        new ucc(targetTables, overrides)
                .a(new SelectStatement(plan));

        // A non-join plan must be a TableSource, or this cast throws and the error lands in c.
        return (TableSource)plan;
    }
}

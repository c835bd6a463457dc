package PeldeTec;

import java.util.List;

final class ImplicitJoinVisitor extends RewriteRule
{
    public ImplicitJoinVisitor(final RuleType kind, final CriteriaTree metadata, final List<Exception> errors) {
        super(kind, metadata, errors);
    }
    
    /**
     * Each implicit join type gets a rewriter of the matching JoinType kind. Cross join gets no JoinConditionBuilder
     * built from this.errors. Any other type leaves the node untouched. The node must be a FromItem.
     */
    @Override
    public void apply(final CriteriaExpression node, final VisitorState columns) {
        JoinTreeRewriter rewriter = null;
        if (RuleType.ImplicitCrossJoin == this.kind) {
            rewriter = new JoinTreeRewriter(null, this.errors, JoinType.CROSS);
        }
        else if (RuleType.ImplicitNaturalJoin == this.kind) {
            rewriter = new JoinTreeRewriter(new JoinConditionBuilder(null, this.errors), this.errors, JoinType.NATURAL);
        }
        else if (RuleType.ImplicitCommaJoin == this.kind) {
            rewriter = new JoinTreeRewriter(new JoinConditionBuilder(null, this.errors), this.errors, JoinType.COMMA);
        }
        else if (RuleType.ImplicitInnerJoin == this.kind) {
            rewriter = new JoinTreeRewriter(new JoinConditionBuilder(null, this.errors), this.errors, JoinType.INNER);
        }
        if (rewriter == null) {
            return;
        }
        rewriter.visit((FromItem)node, this.metadata, columns);
    }
    
    @Override
    protected boolean appliesTo(final CriteriaExpression node) {
        return this.isSelect(node);
    }
}

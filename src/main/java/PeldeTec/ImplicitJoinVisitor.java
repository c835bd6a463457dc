package PeldeTec;

import java.util.List;

final class ImplicitJoinVisitor extends old
{
    public ImplicitJoinVisitor(final jpb joinType, final CriteriaTree source, final List<Exception> errors) {
        super(joinType, source, errors);
    }
    
    /**
     * Each implicit join type gets a rewriter of the matching JoinType kind. Cross join gets no dkd
     * built from this.c. Any other type leaves the node untouched. The node must be a FromItem.
     */
    @Override
    public void a(final CriteriaExpression node, final VisitorState context) {
        JoinTreeRewriter rewriter = null;
        if (jpb.ImplicitCrossJoin == this.a) {
            rewriter = new JoinTreeRewriter(null, this.c, JoinType.CROSS);
        }
        else if (jpb.ImplicitNaturalJoin == this.a) {
            rewriter = new JoinTreeRewriter(new dkd(null, this.c), this.c, JoinType.NATURAL);
        }
        else if (jpb.ImplicitCommaJoin == this.a) {
            rewriter = new JoinTreeRewriter(new dkd(null, this.c), this.c, JoinType.COMMA);
        }
        else if (jpb.ImplicitInnerJoin == this.a) {
            rewriter = new JoinTreeRewriter(new dkd(null, this.c), this.c, JoinType.INNER);
        }
        if (rewriter == null) {
            return;
        }
        rewriter.b((FromItem)node, this.b, context);
    }
    
    @Override
    protected boolean a(final CriteriaExpression node) {
        return this.c(node);
    }
}

package PeldeTec;

import java.util.List;

final class ImplicitJoinVisitor extends old
{
    public ImplicitJoinVisitor(final jpb joinType, final tnb source, final List<Exception> errors) {
        super(joinType, source, errors);
    }
    
    /**
     * Each implicit join type gets a rewriter of the matching epb kind. Cross join gets no dkd
     * built from this.c. Any other type leaves the node untouched. The node must be an etb.
     */
    @Override
    public void a(final CriteriaExpression node, final xkd context) {
        JoinTreeRewriter rewriter = null;
        if (jpb.ImplicitCrossJoin == this.a) {
            rewriter = new JoinTreeRewriter(null, this.c, epb.CROSS);
        }
        else if (jpb.ImplicitNaturalJoin == this.a) {
            rewriter = new JoinTreeRewriter(new dkd(null, this.c), this.c, epb.NATURAL);
        }
        else if (jpb.ImplicitCommaJoin == this.a) {
            rewriter = new JoinTreeRewriter(new dkd(null, this.c), this.c, epb.COMMA);
        }
        else if (jpb.ImplicitInnerJoin == this.a) {
            rewriter = new JoinTreeRewriter(new dkd(null, this.c), this.c, epb.INNER);
        }
        if (rewriter == null) {
            return;
        }
        rewriter.b((etb)node, this.b, context);
    }
    
    @Override
    protected boolean a(final CriteriaExpression node) {
        return this.c(node);
    }
}

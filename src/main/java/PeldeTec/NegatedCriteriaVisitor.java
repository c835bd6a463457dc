/*
 * Handles a negated criteria node: each visited expression is wrapped and run through a
 * CriteriaProcessor, any exception is collected in errors rather than thrown, and matches accepts
 * whatever canVisit accepts.
 */
package PeldeTec;

import java.util.List;

/*
 * Does the boolean negation: {@code Not(criteria)}
 */
final class NegatedCriteriaVisitor extends CriteriaVisitor {
	public NegatedCriteriaVisitor(CriteriaTree metadata, List<Exception> exceptions) {
		super(CriteriaType.CriteriaWithNot, metadata, exceptions);
	}

	@Override
	public void visit(CriteriaExpression expression, VisitorState state) {
		CriteriaWrapper crit = new CriteriaWrapper(expression);
		try {
			new CriteriaProcessor().process(crit);
		} catch (Exception e) {
			errors.add(e);
		}
	}
	@Override
	protected boolean matches(CriteriaExpression child){
		return canVisit(child);
	}
}

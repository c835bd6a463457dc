package PeldeTec;

import java.util.List;

/** A plan visitor: visit(plan, metadata, columns) hands the plan's FROM tree to rewriteJoin; failures go to errors. */
public abstract class JoinVisitor {
	protected final List<Exception> errors;
	protected MetadataCache metadata;

	/** parent: the visitor that runs this one, if any. */
	public JoinVisitor(JoinVisitor parent, List<Exception> errors) {
		this.errors = errors;
	}

	public abstract void rewriteJoin(FromItem join, SelectStatement statement, ResolveScope scope) throws Exception;

	public void visit(CriteriaExpression plan, MetadataCache metadata, VisitorState columns) {
		this.metadata = metadata;
		try {
			SelectStatement statement = new SelectStatement(plan);
			rewriteJoin(statement.getQuery() != null ? statement.getQuery().from : (FromItem) plan, statement, new ResolveScope());
		} catch (Exception e) {
			errors.add(e);
		}
	}
}

/*
 * Renders a DELETE statement as SQL text from a table and an optional condition.
 */
package PeldeTec;

/** DELETE FROM table WHERE criteria. */
public class DeleteQuery extends QueryExpression {
	public DeleteQuery(TableSource table, Condition criteria) {
		this.from = table;
		this.criteria = criteria;
	}

	@Override
	public String toString() {
		// With null criteria the text has no WHERE clause.
		return "DELETE FROM " + CompositeJoin.derived(from) + (criteria != null ? " WHERE " + criteria : "");
	}
}

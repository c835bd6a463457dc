package PeldeTec;

import java.util.List;

/** UPDATE table SET column = value, … WHERE criteria; each assignment is an EQUAL comparison. */
public class UpdateQuery extends QueryExpression {
	final List<Comparison> assignments;

	public UpdateQuery(TableSource table, List<Comparison> assignments, Condition criteria) {
		this.from = table;
		this.assignments = assignments;
		this.criteria = criteria;
	}

	@Override
	public String toString() {
		return "UPDATE " + from + " SET " + ExpressionList.csv(assignments) + (criteria != null ? " WHERE " + criteria : "");
	}
}

/*
 * Renders an INSERT statement as SQL text, taking the column names from the left side of each
 * comparison and the values from its operand.
 */
package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** INSERT INTO table (column, …) VALUES (value, …), given as column = value comparisons. */
public class InsertQuery extends QueryExpression {
	final List<Comparison> assignments;

	public InsertQuery(TableSource table, List<Comparison> assignments) {
		this.from = table;
		this.assignments = assignments;
	}

	@Override
	public String toString() {
		List<Expression> names = new ArrayList<Expression>(), values = new ArrayList<Expression>();
		// Names and values are filled in one pass, so the i-th column pairs with the i-th value;
		// an empty list gives empty parentheses.
		for (Comparison c : assignments) {
			names.add(c.left);
			values.add(c.operand);
		}
		return "INSERT INTO " + from + " (" + ExpressionList.csv(names) + ") VALUES (" + ExpressionList.csv(values) + ")";
	}
}

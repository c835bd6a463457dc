/*
 * Represents one of three shapes: a plain column, a function call or a subselect. Which
 * constructor runs decides the shape, and the private constructor leaves the unused fields null,
 * so isFunction, isSubSelect and toString tell the shapes apart by which fields are null.
 */
package PeldeTec;

import java.util.List;
import java.util.Collection;

/** A column reference [table.]name, a function column name(args), or a subselect column. */
public class ColumnExpression extends Expression {
	final String table;
	final String name;
	private final List<Expression> args;
	private final QueryExpression subSelect;

	public ColumnExpression(String table, String name) {
		this(table, name, null, null);
	}

	public ColumnExpression(String function, List<Expression> args) {
		this(null, function, args, null);
	}

	public ColumnExpression(QueryExpression subSelect) {
		this(null, null, null, subSelect);
	}

	private ColumnExpression(String table, String name, List<Expression> args, QueryExpression subSelect) {
		this.table = table;
		this.name = name;
		this.args = args;
		this.subSelect = subSelect;
	}

	public boolean isFunction() {
		return args != null;
	}

	public boolean isSubSelect() {
		return subSelect != null;
	}

	@Override
	void tables(Collection<String> out) {
		// Only the qualifier is reported, so an unqualified column, a function or a subselect adds
		// no table.
		if (table != null)
			out.add(table);
	}

	@Override
	public String toString() {
		// A subselect is checked before the args, and the args before the table: table t with name
		// a prints t.a, and function max prints max(...).
		if (subSelect != null)
			return "(" + subSelect + ")";
		if (args != null)
			return name + "(" + ExpressionList.csv(args) + ")";
		return table == null ? name : table + "." + name;
	}
}

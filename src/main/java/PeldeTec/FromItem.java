package PeldeTec;

import java.util.Collection;

/** An item of the FROM clause: a table, a join or a query. */
public abstract class FromItem extends CriteriaExpression {
	protected TableSource table;

	public TableSource getTable() {
		return table;
	}

	/** Adds the names (alias, else table name) of the tables this item holds. */
	void tables(Collection<String> out) {
	}
}

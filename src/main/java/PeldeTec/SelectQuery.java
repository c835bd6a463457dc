package PeldeTec;

import java.util.List;

/** SELECT columns FROM from [WHERE criteria] [GROUP BY …] [HAVING …] [ORDER BY …] [LIMIT n] [OFFSET n]. */
public class SelectQuery extends QueryExpression {
	Condition having;

	public SelectQuery(List<ColumnExpression> columns, FromItem from, Condition criteria) {
		this.columns.addAll(columns);
		this.from = from;
		this.criteria = criteria;
	}

	public List<ColumnExpression> getColumns() {
		return columns;
	}

	public Condition getHaving() {
		return having;
	}

	@Override
	public String toString() {
		return "SELECT " + ExpressionList.csv(columns) + " FROM " + CompositeJoin.derived(from) + (criteria != null ? " WHERE " + criteria : "")
				+ (groupBy != null ? " GROUP BY " + ExpressionList.csv(groupBy) : "") + (having != null ? " HAVING " + having : "") + tail();
	}
}

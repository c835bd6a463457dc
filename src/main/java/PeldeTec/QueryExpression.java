package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** A query: the parts every query form may carry. Also a FROM item (a derived table). */
public abstract class QueryExpression extends FromItem {
	final List<ColumnExpression> columns = new ArrayList<ColumnExpression>();
	FromItem from;
	Condition criteria;
	List<Expression> groupBy;
	List<OrderItem> orderBy;
	Integer limit;
	Integer offset;
	/** The name it goes by as a derived table. */
	String alias;

	public ColumnExpression getColumn() {
		return columns.isEmpty() ? new ColumnExpression(null, "*") : columns.get(0);
	}

	/** The joins of the FROM tree, outermost first. */
	public List<JoinClause> getJoins() {
		List<JoinClause> out = new ArrayList<JoinClause>();
		joins(from, out);
		return out;
	}

	private static void joins(FromItem f, List<JoinClause> out) {
		if (f instanceof JoinItem)
			out.add((JoinItem) f);
		if (f instanceof CompositeJoin) {
			joins(((CompositeJoin) f).left, out);
			joins(((CompositeJoin) f).right, out);
		}
	}

	public Condition getCriteria() {
		return criteria;
	}

	public List<Expression> getGroupBy() {
		return groupBy;
	}

	public List<OrderItem> getOrderBy() {
		return orderBy;
	}

	public Integer getLimit() {
		return limit;
	}

	public Integer getOffset() {
		return offset;
	}

	/** The ORDER BY, LIMIT and OFFSET tail. */
	String tail() {
		String s = orderBy != null ? " ORDER BY " + ExpressionList.csv(orderBy) : "";
		return s + (limit != null ? " LIMIT " + limit : "") + (offset != null ? " OFFSET " + offset : "");
	}

	/** The name of the table the query reads or changes: the table of its FROM item. */
	public String getTableName() {
		return from.getTable().name;
	}
}

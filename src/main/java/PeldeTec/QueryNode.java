package PeldeTec;

/** A node of a statement: a query, a FROM item, an expression or condition. Prints itself as SQL through toString. */
public abstract class QueryNode {
	@Override
	public abstract String toString();
}

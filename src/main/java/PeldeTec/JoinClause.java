package PeldeTec;

/** A join of the FROM clause, as the pushdown analysis lists it. */
public interface JoinClause {
}

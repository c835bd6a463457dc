package PeldeTec;

/** A join of the FROM clause: two items (CompositeJoin) or a table with join paths (PathJoin). */
public abstract class JoinItem extends FromItem implements JoinClause {
}

package PeldeTec;

/** The clause of a query a pushdown finding or a rejected filter belongs to. */
public enum ClauseType {
	Union, SubSelect, Join, Where, Grouping, Having, OrderBy, Limit, Offset
}

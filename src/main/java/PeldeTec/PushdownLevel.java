package PeldeTec;

/** How much of a query can be pushed down to the source. */
public enum PushdownLevel {
	None, Partial, Complete
}

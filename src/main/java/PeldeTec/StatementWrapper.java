package PeldeTec;

/** Gives the statement it wraps. */
public interface StatementWrapper {
	SelectStatement getStatement();
}

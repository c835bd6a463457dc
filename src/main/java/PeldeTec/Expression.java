package PeldeTec;

import java.util.Set;

/** A value or condition of a statement. */
public abstract class Expression extends ltb {
	/** Adds the table names (qualifiers) of the columns this expression names. */
	void tables(Set<String> out) {
	}
}

package PeldeTec;

import java.util.Collection;

/** A value or condition of a statement. */
public abstract class Expression extends CriteriaExpression {
	/** Adds the table names (qualifiers) of the columns this expression names. */
	void tables(Collection<String> out) {
	}
}

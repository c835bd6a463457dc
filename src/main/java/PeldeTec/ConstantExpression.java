/*
 * Holds a literal value and prints it as SQL text.
 */
package PeldeTec;

/** A literal number or string. */
public class ConstantExpression extends Expression {
	final Object value;

	public ConstantExpression(Object value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Strings are quoted with inner quotes doubled: it's prints 'it''s'.
		if (value instanceof String)
			return "'" + ((String) value).replace("'", "''") + "'";
		return String.valueOf(value);
	}
}

package PeldeTec;

/** The kind of a join and its SQL text; COMMA is the FROM a, b form. */
public enum JoinType {
	COMMA(","), CROSS("CROSS JOIN"), NATURAL("NATURAL JOIN"), INNER("INNER JOIN"),
	LEFT("LEFT JOIN"), RIGHT("RIGHT JOIN"), FULL("FULL JOIN");

	final String text;

	JoinType(String text) {
		this.text = text;
	}
}

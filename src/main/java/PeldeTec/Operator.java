package PeldeTec;

/** A comparison operator with its SQL text. */
public enum Operator {
	EQUAL("="), NOT_EQUAL("<>"), LESS("<"), GREATER_EQUAL(">="), GREATER(">"), LESS_EQUAL("<="),
	LIKE("LIKE"), NOT_LIKE("NOT LIKE"), IN("IN"), NOT_IN("NOT IN");

	final String text;

	Operator(String text) {
		this.text = text;
	}

	/** The operator that holds exactly where this one does not: constants pair up in declaration order. */
	Operator negate() {
		return values()[ordinal() ^ 1];
	}
}

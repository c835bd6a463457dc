package PeldeTec;

/** A token of SQL text: kind 'w' word, 'q' quoted name, 's' string, 'p' punctuation, 'e' the end. */
public class SqlToken {
	final char kind;
	/** The text, without quotes for a quoted name or string. */
	public final String text;

	SqlToken(char kind, String text) {
		this.kind = kind;
		this.text = text;
	}

	/** The end of the text. */
	public boolean isEnd() {
		return kind == 'e';
	}

	/** A word or punctuation that is the given text, case-blind. */
	public boolean matches(String text) {
		return (kind == 'w' || kind == 'p') && this.text.equalsIgnoreCase(text);
	}
}

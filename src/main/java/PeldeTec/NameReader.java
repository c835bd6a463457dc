package PeldeTec;

/** Reads a name from a token stream: parts joined by '.' or '@' (db.table, 'user'@'host'). */
public class NameReader {
	private final TokenStream stream;
	private String name;

	public NameReader(TokenStream stream) {
		this.stream = stream;
	}

	/** Reads the next name. */
	public void read() throws SchemaException {
		StringBuilder sb = new StringBuilder(part());
		while (stream.peek().matches(".") || stream.peek().matches("@"))
			sb.append(stream.next().text).append(part());
		name = sb.toString();
	}

	/** The name read last. */
	public String getName() {
		return name;
	}

	private String part() throws SchemaException {
		SqlToken token = stream.next();
		if (token.isEnd() || token.kind == 'p' && !token.text.equals("*"))
			throw new SchemaException("A name expected, found " + (token.isEnd() ? "the end of the statement." : "'" + token.text + "'."));
		return token.text;
	}
}

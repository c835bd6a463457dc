package PeldeTec;

/** Reads a name from a token stream: parts joined by '.' or '@' (db.table, 'user'@'host'). */
public class enc {
	private final ttb stream;
	private String name;

	public enc(ttb stream) {
		this.stream = stream;
	}

	/** Reads the next name. */
	public void c() throws SchemaException {
		StringBuilder sb = new StringBuilder(part());
		while (stream.b().b(".") || stream.b().b("@"))
			sb.append(stream.c().b).append(part());
		name = sb.toString();
	}

	/** The name read last. */
	public String a() {
		return name;
	}

	private String part() throws SchemaException {
		SqlToken t = stream.c();
		if (t.a() || t.kind == 'p' && !t.b.equals("*"))
			throw new SchemaException("A name expected, found " + (t.a() ? "the end of the statement." : "'" + t.b + "'."));
		return t.b;
	}
}

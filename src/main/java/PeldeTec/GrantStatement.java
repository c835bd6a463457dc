package PeldeTec;

final class GrantStatement extends fmc {
	private tqb<amc> options = new tqb<amc>();
	public GrantStatement() {
	}

	/** Constructs a GRANT command from a given string of tokens. */
	public GrantStatement(ttb stmt) throws Exception {
		super(stmt);

		// Read target users
		stmt.c("TO");
		enc userReader = new enc(stmt);
		// Reads one or more users after TO, and stops at the first token that is not a comma.
		do {
			userReader.c();
			this.c.add(userReader.a());

			if (stmt.b().b(","))
				stmt.c();
			else
				break;
		} while(true);

		// Check to see if there is a WITH clause
		if (!stmt.b().b("WITH"))
			return;

		// WITH OPTIONS
		stmt.c();
		// Each option takes two tokens, name then value, and at least one option is read after
		// WITH.
		do {
			amc option = new amc();
			option.a = stmt.c().b;
			option.b = stmt.c().b;
			this.options.add(option);
		} while (!stmt.b().a());
	}

	public Object clone() {
		GrantStatement copy = new GrantStatement();

		copy.c = this.c;
		copy.d = this.d;
		copy.a = this.a;
		copy.b = this.b;
		return copy;
	}
}

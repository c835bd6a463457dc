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
		enc dbo = new enc(stmt);
		// Reads one or more users after TO, and stops at the first token that is not a comma.
		do {
			dbo.c();
			this.c.add(dbo.a());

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
			amc opt = new amc();
			opt.a = stmt.c().b;
			opt.b = stmt.c().b;
			this.options.add(opt);
		} while (!stmt.b().a());
	}

	public Object clone() {
		GrantStatement cmd = new GrantStatement();

		cmd.c = this.c;
		cmd.d = this.d;
		cmd.a = this.a;
		cmd.b = this.b;
		return cmd;
	}
}

package PeldeTec;

final class GrantStatement extends PrivilegeStatement {
	private StatementPartList<StatementOption> options = new StatementPartList<StatementOption>();
	public GrantStatement() {
	}

	/** Constructs a GRANT command from a given string of tokens. */
	public GrantStatement(TokenStream stmt) throws Exception {
		super(stmt);

		// Read target users
		stmt.expect("TO");
		NameReader userReader = new NameReader(stmt);
		// Reads one or more users after TO, and stops at the first token that is not a comma.
		do {
			userReader.read();
			this.users.add(userReader.getName());

			if (stmt.peek().matches(","))
				stmt.next();
			else
				break;
		} while(true);

		// Check to see if there is a WITH clause
		if (!stmt.peek().matches("WITH"))
			return;

		// WITH OPTIONS
		stmt.next();
		// Each option takes two tokens, name then value, and at least one option is read after
		// WITH.
		do {
			StatementOption option = new StatementOption();
			option.name = stmt.next().text;
			option.value = stmt.next().text;
			this.options.add(option);
		} while (!stmt.peek().isEnd());
	}

	public Object clone() {
		GrantStatement copy = new GrantStatement();

		copy.users = this.users;
		copy.objectType = this.objectType;
		copy.privileges = this.privileges;
		copy.objectName = this.objectName;
		return copy;
	}
}

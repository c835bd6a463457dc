package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** A privilege statement: GRANT privileges ON [objectType] objectName, then the users that its subclass reads. */
public class PrivilegeStatement {
	/** The privileges as written, e.g. "SELECT, INSERT". */
	protected String privileges;
	/** The object, e.g. db.table or *.*. */
	protected String objectName;
	/** The users. */
	protected List<String> users = new ArrayList<String>();
	/** The object type (TABLE, FUNCTION, PROCEDURE) when given. */
	protected String objectType;

	public PrivilegeStatement() {
	}

	/** Reads GRANT privileges ON [type] object. */
	public PrivilegeStatement(TokenStream stmt) throws SchemaException {
		stmt.expect("GRANT");
		StringBuilder privilegeText = new StringBuilder();
		for (SqlToken token = stmt.next(); !token.matches("ON"); token = stmt.next()) {
			if (token.isEnd())
				throw new SchemaException("'ON' expected, found the end of the statement.");
			privilegeText.append(privilegeText.length() > 0 && !token.matches(",") ? " " : "").append(token.text);
		}
		privileges = privilegeText.toString();
		for (String type : new String[] { "TABLE", "FUNCTION", "PROCEDURE" })
			if (stmt.peek().matches(type))
				objectType = stmt.next().text;
		NameReader name = new NameReader(stmt);
		name.read();
		objectName = name.getName();
	}
}

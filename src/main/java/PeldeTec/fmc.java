package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** A privilege statement: GRANT a ON [d] b, then the users c that its subclass reads. */
public class fmc {
	/** The privileges as written, e.g. "SELECT, INSERT". */
	protected String a;
	/** The object, e.g. db.table or *.*. */
	protected String b;
	/** The users. */
	protected List<String> c = new ArrayList<String>();
	/** The object type (TABLE, FUNCTION, PROCEDURE) when given. */
	protected String d;

	public fmc() {
	}

	/** Reads GRANT privileges ON [type] object. */
	public fmc(ttb stmt) throws SchemaException {
		stmt.c("GRANT");
		StringBuilder p = new StringBuilder();
		for (SqlToken t = stmt.c(); !t.b("ON"); t = stmt.c()) {
			if (t.a())
				throw new SchemaException("'ON' expected, found the end of the statement.");
			p.append(p.length() > 0 && !t.b(",") ? " " : "").append(t.b);
		}
		a = p.toString();
		for (String type : new String[] { "TABLE", "FUNCTION", "PROCEDURE" })
			if (stmt.b().b(type))
				d = stmt.c().b;
		enc name = new enc(stmt);
		name.c();
		b = name.a();
	}
}

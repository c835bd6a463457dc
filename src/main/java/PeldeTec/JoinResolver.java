package PeldeTec;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Resolves a join's tables into the scope; a table name or alias already in scope is an error. */
public class JoinResolver {
	private final List<Exception> errors;
	private final ResolveScope scope;

	/** parent: the visitor resolving; stmt: the statement the join belongs to. */
	public JoinResolver(JoinVisitor parent, List<Exception> errors, SelectStatement stmt, ResolveScope scope) {
		this.errors = errors;
		this.scope = scope;
	}

	public void resolve(PathJoin join) {
		List<String> names = new ArrayList<String>();
		join.tables(names);
		for (String name : names)
			if (!scope.add(name.toUpperCase(Locale.ROOT)))
				errors.add(new SchemaException("Not unique table/alias: '" + name + "'"));
	}
}

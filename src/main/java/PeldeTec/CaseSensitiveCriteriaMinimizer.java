package PeldeTec;

import java.util.List;

/** Minimizes the criteria of the statement it visits (strings compared case-sensitively, which is right in every mode). */
public class CaseSensitiveCriteriaMinimizer extends JoinVisitor {
	public CaseSensitiveCriteriaMinimizer(JoinVisitor parent, List<Exception> errors) {
		super(parent, errors);
	}

	@Override
	public void rewriteJoin(FromItem join, SelectStatement statement, ResolveScope scope) {
		new CriteriaMinimizer(true).minimize(statement);
	}
}

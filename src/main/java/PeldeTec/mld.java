package PeldeTec;

import java.util.List;

/** JoinVisitor under the short name the rewrite rules use. */
public abstract class mld extends JoinVisitor {
	public mld(JoinVisitor parent, List<Exception> errors) {
		super(parent, errors);
	}
}

package PeldeTec;

import java.util.ArrayList;

/** Sets the database of every table of a plan: mode 3 to the name given by setDatabase(name), else none (unqualified). */
public class DatabaseFilterVisitor extends JoinVisitor {
	private final int mode;
	private String database;

	public DatabaseFilterVisitor(JoinVisitor parent, int mode) {
		super(parent, new ArrayList<Exception>());
		this.mode = mode;
	}

	public void setDatabase(String database) {
		this.database = database;
	}

	@Override
	public void rewriteJoin(FromItem item, SelectStatement ss, ResolveScope rs) {
		if (item instanceof TableSource) {
			((TableSource) item).schema = mode == 3 ? database : null;
		} else if (item instanceof CompositeJoin) {
			rewriteJoin(((CompositeJoin) item).left, ss, rs);
			rewriteJoin(((CompositeJoin) item).right, ss, rs);
		}
	}
}

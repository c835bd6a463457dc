package PeldeTec;

/** VisitContext under the short name the rewrite rules use (the select-column list). */
public class xkd extends VisitorState {
	/** The select columns of a plan: a SELECT's columns, none for other plans. */
	public static xkd a(FromItem plan) {
		xkd x = new xkd();
		if (plan instanceof SelectQuery)
			x.columns.addAll(((SelectQuery) plan).columns);
		return x;
	}
}

package PeldeTec;

/** VisitContext under the name the criteria rules use. */
public class VisitorState extends VisitContext {
	/** The select columns of a plan: a SELECT's columns, none for other plans. */
	public static VisitorState forPlan(FromItem plan) {
		VisitorState state = new VisitorState();
		if (plan instanceof SelectQuery)
			state.columns.addAll(((SelectQuery) plan).columns);
		return state;
	}
}

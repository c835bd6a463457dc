package PeldeTec;

import java.util.ArrayList;
import java.util.List;

/** What a rule visit is given beside the node: the statement's select columns. */
public class VisitContext {
	final List<ColumnExpression> columns = new ArrayList<ColumnExpression>();
}

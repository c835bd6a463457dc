/*
 * Joins one table along a list of path nodes; tables gathers names from the table, then from each
 * path's item, and toString prints the table followed by each path.
 */
package PeldeTec;

import java.util.Collection;

/** A table joined along one or more paths: table path1 path2 … */
public class PathJoin extends JoinItem {
	private NodeList paths;

	public PathJoin(TableSource table, NodeList paths) {
		this.table = table;
		this.paths = paths;
	}

	public NodeList getPaths() {
		return paths;
	}

	public void setPaths(NodeList paths) {
		this.paths = paths;
	}

	public void setTable(TableSource table) {
		this.table = table;
	}

	@Override
	void tables(Collection<String> out) {
		table.tables(out);
		// Every path node must be a JoinPath, or the cast throws.
		for (QueryNode p : paths)
			((JoinPath) p).item.tables(out);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(table));
		for (QueryNode p : paths)
			sb.append(' ').append(p);
		return sb.toString();
	}
}

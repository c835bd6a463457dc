package PeldeTec;

import java.util.Collection;

/** A table of the FROM clause: [schema.]name [alias]. */
public class TableSource extends FromItem {
	String schema;
	String name;
	String alias;

	public TableSource(String name, String alias) {
		this.name = name;
		this.alias = alias;
		this.table = this;
	}

	/** The name its columns are qualified with. */
	String label() {
		return alias != null ? alias : name;
	}

	@Override
	void tables(Collection<String> out) {
		out.add(label());
	}

	@Override
	public String toString() {
		return (schema != null ? schema + "." : "") + name + (alias != null ? " " + alias : "");
	}
}

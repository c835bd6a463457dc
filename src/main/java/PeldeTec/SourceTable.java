package PeldeTec;

/** The source table a column comes from. */
public class SourceTable {
	private final String name;

	public SourceTable(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

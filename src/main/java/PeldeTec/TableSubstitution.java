package PeldeTec;

/** A target table of a tree substitution and the table that replaces it. */
public class TableSubstitution {
	final String name;
	final String substitute;

	public TableSubstitution(String name, String substitute) {
		this.name = name;
		this.substitute = substitute;
	}
}

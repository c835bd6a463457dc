package PeldeTec;

/** The source table a column comes from; c() is its name. */
public class otb {
	private final String name;

	public otb(String name) {
		this.name = name;
	}

	public String c() {
		return name;
	}
}

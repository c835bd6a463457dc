package PeldeTec;

/** TableSource under the short name the rewrite rules use (a table plan). */
public class jtb extends TableSource {
	public jtb(String name, String alias) {
		super(name, alias);
	}
}

package PeldeTec;

/** A statement option: its name and value. */
public class StatementOption {
	public String name;
	public String value;
}

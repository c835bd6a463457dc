package PeldeTec;

/** A statement option: name a, value b. */
public class amc {
	public String a;
	public String b;
}

package PeldeTec;

abstract class AbstractSchemaObject extends gia {
	private String name = "";
	private String owner = "";
	private String collation = "";
	private int minValue = 1;
	private int maxValue = 1;

	public AbstractSchemaObject() {
	}

	public abstract int a();

	public abstract int c();

	public int m() {
		return this.maxValue;
	}

	public int l() {
		return minValue;
	}

	public void d(int min) {
		this.minValue = min;
	}

	public String k() {
		return name;
	}

	public void e(String name) {
		this.name = name;
	}

	public String j() {
		return this.owner;
	}

	public String i() {
		return this.collation;
	}

	public void d(String collation) {
		this.collation = collation;
	}

	/**
	 * True when the minimum is zero or below; the default minimum of 1 gives false.
	 */
	public boolean h() {
		return this.l() <= 0;
	}

	/**
	 * Equal only when all five fields match; the string fields start empty rather than null.
	 */
	public boolean a(AbstractSchemaObject other) {
		return this.name.equals(other.name)
				&& this.owner.equals(other.owner)
				&& this.minValue == other.minValue
				&& this.maxValue == other.maxValue
				&& this.collation.equals(other.collation);
	}

	public boolean g() {
		return this.a() == 2;
	}
}

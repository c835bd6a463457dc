/*
 * Holds a schema object's name, owner, collation and minimum and maximum values, and derives
 * optionality and field-by-field equality from them. Subclasses supply a and c, and g tests a
 * against 2.
 */
package PeldeTec;

abstract class AbstractSchemaObject extends SchemaObjectBase {
	private String name = "";
	private String owner = "";
	private String collation = "";
	/**
	 * Both bounds start at 1, so a new object is not optional until setMinValue sets the minimum
	 * to 0 or below.
	 */
	private int minValue = 1;
	private int maxValue = 1;

	public AbstractSchemaObject() {
	}

	public abstract int a();

	public abstract int c();

	public int getMaxValue() {
		return this.maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int min) {
		this.minValue = min;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwner() {
		return this.owner;
	}

	public String getCollation() {
		return this.collation;
	}

	public void setCollation(String collation) {
		this.collation = collation;
	}

	public boolean isOptional() {
		return this.getMinValue() <= 0;
	}

	/**
	 * Strings are compared case-sensitively, and a null other throws NullPointerException.
	 */
	public boolean sameAs(AbstractSchemaObject other) {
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

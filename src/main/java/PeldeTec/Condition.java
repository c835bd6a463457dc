package PeldeTec;

/** A boolean expression of the criteria. */
public abstract class Condition extends Expression {
}

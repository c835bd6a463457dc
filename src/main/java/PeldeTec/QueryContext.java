package PeldeTec;

/** EvalContext under the name the date keywords use. */
public interface QueryContext extends EvalContext {
}

package PeldeTec;

/** EvalContext under the short name the query engine uses. */
public interface lnb extends EvalContext {
}

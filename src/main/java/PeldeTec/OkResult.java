package PeldeTec;

/** A plain OK packet. */
public class OkResult extends OkResponse {
  public OkResult() {
    super(null, new StatementOutcome(), false);
  }
}

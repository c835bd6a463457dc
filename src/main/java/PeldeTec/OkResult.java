package PeldeTec;

/** A plain OK packet. */
public class OkResult extends zlc {
  public OkResult() {
    super(null, new ylc(), false);
  }
}

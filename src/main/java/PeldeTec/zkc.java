package PeldeTec;

/** A statement's result set ready to send (from the named database): its columns, its rows, and whether rows go in the binary protocol. */
public class zkc implements jlc {
  private final mcc[] columns;
  private final mob rows;
  boolean binary;

  public zkc(String database, mcc[] columns, mob rows) {
    this.columns = columns;
    this.rows = rows;
  }

  /** True: rows in the binary protocol (prepared statements); false: as text. */
  public void a(boolean binary) {
    this.binary = binary;
  }

  public mcc[] a() {
    return columns;
  }

  public mob b() {
    return rows;
  }
}

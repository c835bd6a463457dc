package PeldeTec;

/** A statement's result set ready to send: its columns, its rows, and whether rows go in the binary protocol. */
public class zkc implements jlc {
  private final String database;
  private final mcc[] columns;
  private final mob rows;
  boolean binary;

  public zkc(String database, mcc[] columns, mob rows) {
    this.database = database;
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

package PeldeTec;

/** The outcome of a statement without rows (affected rows, last insert id, warnings, message); also a plain lock object. */
public class ylc {
  final long affectedRows;
  final long insertId;
  final int warnings;
  final String message;

  public ylc() {
    this(0, 0, 0, "");
  }

  public ylc(long affectedRows, long insertId, int warnings, String message) {
    this.affectedRows = affectedRows;
    this.insertId = insertId;
    this.warnings = warnings;
    this.message = message;
  }
}

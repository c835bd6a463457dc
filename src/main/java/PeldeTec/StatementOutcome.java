package PeldeTec;

/** The outcome of a statement without rows (affected rows, last insert id, warnings, message); also a plain lock object. */
public class StatementOutcome {
  final long affectedRows;
  final long insertId;
  final int warnings;
  final String message;

  public StatementOutcome() {
    this(0, 0, 0, "");
  }

  public StatementOutcome(long affectedRows, long insertId, int warnings, String message) {
    this.affectedRows = affectedRows;
    this.insertId = insertId;
    this.warnings = warnings;
    this.message = message;
  }
}

package PeldeTec;

/** The kind of statement a service query runs: which endpoint templates of a table apply. */
public enum StatementKind {
    SELECT, INSERT, UPDATE, DELETE
}

package PeldeTec;

/** A DataRow as the result of a query or a request batch. */
public class ResultRow extends DataRow {
}

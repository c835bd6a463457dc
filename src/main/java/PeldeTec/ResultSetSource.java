package PeldeTec;

/** A source of a result set: getColumns() its columns, getRows() its rows. */
public interface ResultSetSource {
  ColumnDescriptor[] getColumns();

  ExecutionResult getRows();
}

package PeldeTec;

/** Receives the rows of a request's answer one by one. */
public interface RowHandler {
  void onRow(DataRow row) throws DataException;
}

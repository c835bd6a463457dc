package PeldeTec;

import java.util.ArrayList;

/** Fills the result of an operation. */
public class ResultHelper {
  public static void setRowCount(OperationContext result, int count) {
    result.rowCount = count;
  }

  public static void setRows(OperationContext result, ArrayList<DataRow> rows) {
    result.rows = rows;
  }
}

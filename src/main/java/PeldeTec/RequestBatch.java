package PeldeTec;

import java.net.http.HttpClient;

/**
 * Sends a table's requests one after another and hands each row of the answers to the table; a
 * failed request does not stop the batch: the last error is kept for getError.
 */
public class RequestBatch {
  private final TableDefinition table;
  private QueryException error;

  public RequestBatch(Connection connection, RequestContext context, TableDefinition table) {
    this.table = table;
  }

  public void submit(HttpClient transport, RequestBase request) throws ConnectorException {
    try {
      for (DataRow row : request.read(request.send(transport))) {
        table.addCustomField((ResultRow) row);
      }
    } catch (QueryException e) {
      error = e;
    } catch (ConnectorException e) {
      throw e;
    } catch (DataException e) {
      error = new QueryException(e.getMessage());
    }
  }

  public QueryException getError() {
    return error;
  }
}

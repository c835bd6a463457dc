package PeldeTec;

/**
 * An operation sent to the Trello REST service: request holds the url template and the values,
 * httpRequest is the call that goes out (url, method, body), and its answer at jsonPath is read
 * into rows, the table's columns from their elements (other:internalname).
 */
public abstract class RestOperation {
  protected OperationContext statement;
  protected OperationContext metadata;
  protected OperationContext result;
  protected TableDefinition table;
  protected String tableName;
  protected String keyColumn;
  protected TrelloBaseRequest request;
  protected TrelloBaseRequest httpRequest;
  protected String url;
  protected String jsonPath = "/json";
  protected String method;

  public void setup(OperationContext context) throws DataException {
    statement = metadata = result = context;
    table = context.table;
    tableName = context.tableName;
    request = context.request;
    httpRequest = new TrelloBaseRequest(table.context);
    method = new String[] {"get", "post", "put", "delete"}[context.getType()];
    for (ColumnInfo column : table.getColumns()) {
      if (!StringUtil.isNullOrEmpty(column.getAttribute("other:internalname"))) {
        httpRequest.mapColumn(column.getName(), "/json/" + column.getAttribute("other:internalname"));
      }
    }
  }

  /** Sends httpRequest to url with method and hands each row of the answer to the handler. */
  protected void executeRequest(RowHandler handler) throws DataException {
    httpRequest.setUrl(url);
    httpRequest.setMethod(method);
    httpRequest.setRootPath(jsonPath);
    for (DataRow row : httpRequest.read(httpRequest.send(table.transport))) {
      handler.onRow(row);
    }
  }
}

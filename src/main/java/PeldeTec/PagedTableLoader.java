package PeldeTec;

import java.net.http.HttpClient;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.function.Supplier;

/**
 * Base of the paged table loaders. Each page is read by a new loader: setupPage sets it up from the
 * read (query and endpointQuery the query, currentRead the read, connection, readerOptions with
 * the page's "rows@next" token, request, columns, table, url, method, repeatElementPath the rows'
 * path, httpClient); then, when it registered a row handler, url is read and each row handed to
 * it. Tokens the loaders queue on the page provider give further pages.
 */
public abstract class PagedTableLoader {
  protected PagedQuery query;
  protected PagedQuery endpointQuery;
  protected TableRead currentRead;
  protected Connection connection;
  protected ReaderOptions readerOptions;
  protected TrelloBaseRequest request;
  protected ProviderSettings columns;
  protected String table;
  protected String url;
  protected String method = "get";
  protected String repeatElementPath = "/json";
  protected HttpClient httpClient;
  private PageRowHandler handler;

  /** Reads every page: the first, then one for each token queued on the page provider. */
  public static <L extends PagedTableLoader & TableLoader> ArrayList<ResultRow> read(Supplier<L> loaders, TableRead read) throws SchemaException {
    PageProvider pages = new PageProvider();
    read.setObject("pageprovider", pages);
    read.next = null;
    do {
      L loader = loaders.get();
      loader.setupPage(read);
      ((PagedTableLoader) loader).run();
    } while ((read.next = pages.next()) != null);
    return read.rows;
  }

  protected void initialize(TableRead read) {
    currentRead = read;
    query = endpointQuery = new PagedQuery(read.query);
    connection = read.connection;
    readerOptions = new ReaderOptions();
    readerOptions.setProperty("rows@next", read.next);
    request = new TrelloBaseRequest(new RequestContext(connection));
    request.options = readerOptions;
    columns = read.columns;
    table = read.table;
    httpClient = RequestContext.CLIENT;
  }

  protected void setRowHandler(PageRowHandler handler) {
    this.handler = handler;
  }

  /** Whether the cards can be read in batches: the criteria name the board. */
  protected boolean canReadCardsInBatches(Connection settings, Hashtable criteria) {
    return criteria.containsKey("boardid");
  }

  /** The board id of the criteria. */
  protected String getBoardId(Connection settings, Hashtable criteria) {
    return ((Criterion) criteria.get("boardid")).getValue();
  }

  /** Sends the request and reads its rows with the options; each column is also set from its element (other:internalname). */
  protected ResultRow[] readRows(HttpClient client, ReaderOptions options, RequestBase request) throws SchemaException {
    try {
      ArrayList<DataRow> read = request.read(request.send(client));
      ResultRow[] rows = new ResultRow[read.size()];
      for (int i = 0; i < rows.length; i++) {
        DataRow r = read.get(i);
        rows[i] = new ResultRow();
        for (ColumnInfo c : columns) {
          String internal = c.getAttribute("other:internalname");
          int at = r.indexOf(StringUtil.isNullOrEmpty(internal) ? c.getName() : internal.replace('/', '_'));
          rows[i].set(c.getName(), at < 0 ? null : r.values.get(at));
        }
        for (int j = 0; j < r.names.size(); j++) {
          rows[i].set(r.names.get(j), r.values.get(j));
        }
      }
      return rows;
    } catch (DataException e) {
      throw new SchemaException(e.getMessage());
    }
  }

  private void run() throws SchemaException {
    if (handler == null || StringUtil.isNullOrEmpty(url)) {
      return;
    }
    request.setUrl(url);
    request.setMethod(method);
    readerOptions.setRootPath(repeatElementPath);
    for (ResultRow row : readRows(httpClient, readerOptions, request)) {
      currentRead.row = row;
      handler.handleRow(row);
    }
  }
}

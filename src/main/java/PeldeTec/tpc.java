package PeldeTec;

import java.net.http.HttpClient;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.function.Supplier;

/**
 * Base of the paged table loaders. Each page is read by a new loader: a(zpe) sets it up from the
 * read (b and m the query, k the read, l the connection, n the reader options with the page's
 * "rows@next" token, o the request, p the columns, q the table, t the url, u the method, v the
 * rows' path, y the HTTP client); then, when it registered a row handler, t is read and each row
 * handed to it. Tokens the loaders queue on the page provider give further pages.
 */
public abstract class tpc {
  protected PagedQuery b;
  protected PagedQuery m;
  protected zpe k;
  protected Connection l;
  protected ReaderOptions n;
  protected TrelloBaseRequest o;
  protected ProviderSettings p;
  protected String q;
  protected String t;
  protected String u = "get";
  protected String v = "/json";
  protected HttpClient y;
  private xpe handler;

  /** Reads every page: the first, then one for each token queued on the page provider. */
  public static <L extends tpc & iqe> ArrayList<ResultRow> read(Supplier<L> loaders, zpe request) throws SchemaException {
    cgc pages = new cgc();
    request.setObject("pageprovider", pages);
    request.next = null;
    do {
      L loader = loaders.get();
      loader.a(request);
      ((tpc) loader).run();
    } while ((request.next = pages.next()) != null);
    return request.rows;
  }

  protected void c(zpe request) {
    k = request;
    b = m = new PagedQuery(request.query);
    l = request.connection;
    n = new ReaderOptions();
    n.setProperty("rows@next", request.next);
    o = new TrelloBaseRequest(new RequestContext(l));
    o.options = n;
    p = request.columns;
    q = request.table;
    y = RequestContext.CLIENT;
  }

  protected void a(xpe handler) {
    this.handler = handler;
  }

  /** Whether the cards can be read in batches: the criteria name the board. */
  protected boolean b(Connection settings, Hashtable criteria) {
    return criteria.containsKey("boardid");
  }

  /** The board id of the criteria. */
  protected String a(Connection settings, Hashtable criteria) {
    return ((Criterion) criteria.get("boardid")).getValue();
  }

  /** Sends the request and reads its rows with the options; each column is also set from its element (other:internalname). */
  protected ResultRow[] a(HttpClient client, ReaderOptions options, RequestBase request) throws SchemaException {
    try {
      ArrayList<DataRow> read = request.read(request.send(client));
      ResultRow[] rows = new ResultRow[read.size()];
      for (int i = 0; i < rows.length; i++) {
        DataRow r = read.get(i);
        rows[i] = new ResultRow();
        for (ColumnInfo c : p) {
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
    if (handler == null || StringUtil.isNullOrEmpty(t)) {
      return;
    }
    o.setUrl(t);
    o.setMethod(u);
    n.setRootPath(v);
    for (ResultRow row : a(y, n, o)) {
      k.row = row;
      handler.a(row);
    }
  }
}

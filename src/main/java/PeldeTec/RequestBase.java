package PeldeTec;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The one HTTP client of the Trello requests (the JDK's): url, method, query parameters, body and
 * Authorization header of a call; send gives the answer's text, and read turns it into rows with
 * the JSON reader. An insert or update also carries its column values, which prepare fills into
 * the url.
 */
public class RequestBase {
  protected String url;
  protected String method = "GET";
  protected String authorization;
  protected byte[] body;
  protected String contentType = "application/json";
  protected boolean requireBody;
  protected final ArrayList<QueryParam> parameters = new ArrayList<QueryParam>();
  protected ReaderOptions options = new ReaderOptions();
  private final ArrayList<ColumnValue> columnValues = new ArrayList<ColumnValue>();
  private final Hashtable<String, ColumnValue> values = new Hashtable<String, ColumnValue>();
  private int status;
  private String responseText;

  public RequestBase() {
  }

  public RequestBase(RequestContext context) {
    setCredentials(context.connection.getCredentials());
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  public void setMethod(String method) {
    this.method = method.toUpperCase();
  }

  public void setCredentials(Credentials credentials) {
    setAuthorization(credentials.header());
  }

  public void setAuthorization(String authorization) {
    this.authorization = authorization;
  }

  public void setBody(String body) {
    setBody(body.getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
  }

  public void setBody(byte[] body, String contentType) {
    this.body = body;
    this.contentType = contentType;
  }

  public void setRequireBody(boolean requireBody) {
    this.requireBody = requireBody;
  }

  public ArrayList<QueryParam> getParameters() {
    return parameters;
  }

  public void setRootPath(String path) {
    options.setRootPath(path);
  }

  public void addElementPath(String name, String path) {
    options.addElementPath(name, path);
  }

  /** The column of that name is read from the element at the path. */
  public void mapColumn(String name, String path) {
    addElementPath(name, path);
  }

  /** Adds a column value of an insert or update, keyed by its lower-cased column name. */
  public void addValue(ColumnValue value) {
    columnValues.add(value);
    values.put(value.getColumn().getName().toLowerCase(), value);
  }

  public Hashtable<String, ColumnValue> getValues() {
    return values;
  }

  public ArrayList<ColumnValue> getColumnValues() {
    return columnValues;
  }

  /**
   * Fills each {Column} of the url with that column's value, and adds each other value whose
   * column names a request field (other:requestXPath) and is no custom field to its query.
   */
  public void prepare() {
    ArrayList<QueryParam> query = new ArrayList<QueryParam>();
    for (ColumnValue v : columnValues) {
      String name = v.getColumn().getName();
      String placeholder = "(?i)\\{" + java.util.regex.Pattern.quote(name) + "\\}";
      String value = v.getValue() == null ? "" : v.getValue();
      if (url.matches("(?s).*" + placeholder + ".*")) {
        url = url.replaceAll(placeholder, java.util.regex.Matcher.quoteReplacement(StringUtil.urlEncode(value)));
      } else if (!StringUtil.isNullOrEmpty(v.getColumn().getAttribute("other:requestXPath"))
          && StringUtil.isNullOrEmpty(v.getColumn().getAttribute("customFieldId"))) {
        query.add(new QueryParam(v.getColumn().getAttribute("other:requestXPath"), value));
      }
    }
    url = UrlUtil.appendQuery(url, query);
  }

  public String send() throws QueryException {
    return send(RequestContext.CLIENT);
  }

  /** Sends the request; an answer of status 400 or above is thrown with its text. */
  public String send(HttpClient client) throws QueryException {
    if (requireBody && body == null) {
      throw new QueryException("The " + method + " request to " + url + " needs a body.");
    }
    String target = UrlUtil.appendQuery(url, parameters);
    java.net.http.HttpRequest.Builder b = java.net.http.HttpRequest.newBuilder(URI.create(target))
        .method(method, body == null ? BodyPublishers.noBody() : BodyPublishers.ofByteArray(body));
    if (body != null) {
      b.header("Content-Type", contentType);
    }
    if (authorization != null) {
      b.header("Authorization", authorization);
    }
    try {
      HttpResponse<String> response = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
      status = response.statusCode();
      responseText = response.body();
    } catch (IOException e) {
      throw new QueryException("The request to " + target + " failed: " + e.getMessage());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new QueryException("The request to " + target + " was interrupted.");
    }
    if (status >= 400) {
      throw new QueryException("HTTP " + status + ": " + responseText);
    }
    return responseText;
  }

  public int getStatus() {
    return status;
  }

  public String getResponseText() {
    return responseText;
  }

  /** The rows of an answer, at the root path with the element paths set on this request. */
  public ArrayList<DataRow> read(String text) throws DataException {
    JsonReader reader = new JsonReader(options);
    reader.parse(text);
    return reader.getRows();
  }

  /** An aggregate column: the element (an array or object) as JSON text. */
  public void addAggregatePath(String name, String path) {
    addElementPath(name, path);
  }

  /** A delimited column: the values of the element as a list, one row each in sub-tables. */
  public void addDelimitedPath(String name, String path) {
    options.addDelimitedPath(name, path);
  }
}

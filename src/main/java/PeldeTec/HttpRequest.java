package PeldeTec;

/** A command's Trello request, for the connection's settings and sent as the options say. */
public class HttpRequest extends TrelloBaseRequest {
  public HttpRequest(Connection settings, RequestOptions options) {
    super(new RequestContext(settings));
    setMethod(options.method);
  }
}

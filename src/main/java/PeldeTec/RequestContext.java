package PeldeTec;

import java.net.http.HttpClient;

/** What the requests of one connection share: the connection and the HTTP client that sends them. */
public class RequestContext {
  static final HttpClient CLIENT = HttpClient.newHttpClient();

  final Connection connection;
  final HttpClient transport = CLIENT;

  public RequestContext(Connection connection) {
    this.connection = connection;
  }
}

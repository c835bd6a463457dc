package PeldeTec;

/** The API key and token a Trello request is signed with. */
public class Credentials {
  final String key;
  final String token;

  public Credentials(String key, String token) {
    this.key = key;
    this.token = token;
  }

  /** The Authorization header value Trello accepts in place of key and token parameters. */
  public String header() {
    return "OAuth oauth_consumer_key=\"" + key + "\", oauth_token=\"" + token + "\"";
  }
}

package PeldeTec;

/** How a command's request is sent: commands post to the service. */
public class RequestOptions {
  final String method;

  private RequestOptions(String method) {
    this.method = method;
  }

  public static RequestOptions from(CommandContext context) {
    return new RequestOptions("POST");
  }
}

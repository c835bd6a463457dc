package PeldeTec;

/** Sends a request once; the answer's text goes to the sink, and a failed call is thrown with its status. */
public class HttpCall {
  private final RequestBase request;
  private ResponseText sink = new ResponseText();

  public HttpCall(RequestBase request) {
    this.request = request;
  }

  public void setSink(ResponseText sink) {
    this.sink = sink;
  }

  public void execute() throws CommandException {
    try {
      sink.setText(request.send());
    } catch (QueryException e) {
      sink.setText(request.getResponseText());
      throw new CommandException(request.getStatus() == 0 ? e.getMessage() : "HTTP " + request.getStatus() + ":");
    }
  }

  public void close() {
  }
}

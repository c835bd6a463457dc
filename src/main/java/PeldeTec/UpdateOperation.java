package PeldeTec;

/** An insert or update sent to the service; an operation that pages gives the url of its next call. */
public interface UpdateOperation {
  String getContinuationUrl();
}

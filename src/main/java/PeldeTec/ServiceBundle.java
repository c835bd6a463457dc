package PeldeTec;

/**
 * Holder whose fields all start null, except emptyBody, which starts as SharedConstants.EMPTY_BYTES.
 */
class ServiceBundle {
    public PrimaryHandler primaryHandler = null;
    public SecondaryHandler secondaryHandler = null;
    public RequestSink requestSink = null;
    public ResponseSink responseSink = null;
    public ErrorSink errorSink = null;
    public CookieStore cookieStore = null;
    public SessionInfo sessionInfo = null;
    public byte[] emptyBody = SharedConstants.EMPTY_BYTES;
}

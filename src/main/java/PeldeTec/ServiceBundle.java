package PeldeTec;

/**
 * Holder whose fields all start null, except emptyBody, which starts as yia.bC.
 */
class ServiceBundle {
    public dcb primaryHandler = null;
    public xe secondaryHandler = null;
    public seb requestSink = null;
    public vdb responseSink = null;
    public udb errorSink = null;
    public oeb cookieStore = null;
    public xj sessionInfo = null;
    public byte[] emptyBody = yia.bC;
}

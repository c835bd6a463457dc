package PeldeTec;

/** A statement run as requests to a web service, as the schema factory hands it to the driver. */
public interface ServiceStatement {
   /** Whether the service can run the statement's filter; what it cannot run is rejected. */
   boolean checkFilter(Expression filter);

   /** The URL of the request; null when the statement sends nothing. */
   String getUrl() throws SchemaException;
}

package PeldeTec;

/** An error of a table connector while it reads its definition or data from the service. */
public class ConnectorException extends DataException {
  public ConnectorException(String message) {
    super(message);
  }
}

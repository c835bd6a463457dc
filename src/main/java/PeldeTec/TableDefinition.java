package PeldeTec;

import java.net.http.HttpClient;
import java.util.ArrayList;

/**
 * A table of the data source whose definition is read from the service: execute loads the schema
 * and fills the column definitions; its request goes out through the connection's HTTP client.
 */
public abstract class TableDefinition {
  protected Object schema;
  protected RequestContext context;
  protected Connection connection;
  protected String tableName;
  protected boolean includeCustomFields;
  protected TrelloBaseRequest request;
  protected String url;
  protected HttpClient transport;
  protected Credentials credentials;
  protected final ArrayList<ColumnDefinition> columns = new ArrayList<ColumnDefinition>();

  /** Binds the table to a connection; IncludeCustomFields (default true) adds the custom fields. */
  public void open(RequestContext context, String tableName) {
    this.context = context;
    this.connection = context.connection;
    this.transport = context.transport;
    this.tableName = tableName;
    this.includeCustomFields = connection.getBoolean("IncludeCustomFields", true);
  }

  public abstract void execute() throws ConnectorException;

  public abstract void fetchCustomFields() throws ConnectorException;

  public abstract void addCardColumns();

  /** Called with each row a request batch reads. */
  public abstract void addCustomField(ResultRow field) throws ConnectorException;

  public void addColumn(ColumnDefinition column) {
    columns.add(column);
  }

  /** A new request of the table, signed with the connection's credentials. */
  protected void prepareRequest() {
    request = new TrelloBaseRequest(context);
    credentials = connection.getCredentials();
  }

  /** The columns as queries read them. */
  public ProviderSettings getColumns() {
    ProviderSettings result = new ProviderSettings();
    for (ColumnDefinition c : columns) {
      result.add(new ColumnInfo(c));
    }
    return result;
  }
}

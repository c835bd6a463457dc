package PeldeTec;

abstract class DatabaseResolver implements CommandHandler
{
    protected final RequestStream channel;
    protected SessionConnection context;
    protected final DatabaseCatalog databases;
    protected final SessionConnection connection;
    protected final ServerLog log;
    /**
     * Static, so one lock is shared by every resolver.
     */
    protected static final StatementOutcome lock;
    
    static {
        lock = new StatementOutcome();
    }
    
    protected DatabaseResolver(final SessionConnection context, final RequestStream channel) {
        this.context = context;
        this.channel = channel;
        this.databases = new DatabaseCatalog(this.context);
        this.connection = context;
        this.log = context.log;
    }
    
    protected ServerDatabase getDatabase(final String name) throws Exception {
        final DatabaseEntry database = context.getDatabases().find(name);
        if (database != null) {
            return database.getDatabase();
        }
        throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { name })));
    }
    
    /**
     * More than one name requires context.getContext().boundDatabase and returns it. No names falls
     * back to context.getCurrentDatabase() when context.hasCurrentDatabase() is true, otherwise
     * INFORMATION_SCHEMA.
     */
    protected ServerDatabase resolveDatabase(String[] names) throws Exception {
        if (names.length > 1) {
            if (context.getContext().boundDatabase == null) {
                throw new UnsupportedQueryException(ServerMessages.get("The Query on multiple databases is not supported."));
            }
            return context.getContext().boundDatabase;
        }
        else {
            if (names.length == 0) {
                if (context.hasCurrentDatabase()) {
                    names = new String[] { context.getCurrentDatabase() };
                }
                else {
                    names = new String[] { "INFORMATION_SCHEMA" };
                }
            }
            final String name = names[0];
            final DatabaseEntry database = context.getDatabases().find(name);
            if (database == null) {
                throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { name })));
            }
            // These three names always resolve to their own database, even when
            // context.getContext().boundDatabase is set. Any other name must exist, and then
            // context.getContext().boundDatabase is preferred when present.
            if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", name) || StringUtil.equalsIgnoreCase("mysql", name) || StringUtil.equalsIgnoreCase("CData", name)) {
                return database.getDatabase();
            }
            if (context.getContext().boundDatabase != null) {
                return context.getContext().boundDatabase;
            }
            return database.getDatabase();
        }
    }
    
    /**
     * No filter is applied for several names, a null query.getPlan(), INFORMATION_SCHEMA or mysql.
     * CData, unlike in resolveDatabase, still gets a filter.
     */
    protected void applyDatabaseFilter(final SelectStatement query, String[] names) {
        if (names.length > 1) {
            return;
        }
        if (query.getPlan() == null) {
            return;
        }
        if (names.length == 0) {
            if (context.hasCurrentDatabase()) {
                names = new String[] { context.getCurrentDatabase() };
            }
            else {
                names = new String[] { "INFORMATION_SCHEMA" };
            }
        }
        if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", names[0]) || StringUtil.equalsIgnoreCase("mysql", names[0])) {
            return;
        }
        DatabaseFilterVisitor filter = null;
        // Without context.getContext().boundDatabase the filter gets no database name; otherwise
        // names[0] is set on it.
        if (context.getContext().boundDatabase == null) {
            filter = new DatabaseFilterVisitor(null, 1);
        }
        else {
            filter = new DatabaseFilterVisitor(null, 3);
            filter.setDatabase(names[0]);
        }
        filter.visit(query.getPlan(), null, VisitorState.forPlan(query.getPlan()));
    }
}

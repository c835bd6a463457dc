package PeldeTec;

abstract class DatabaseResolver implements CommandHandler
{
    protected final RequestStream engine;
    protected SessionConnection context;
    protected final DatabaseCatalog metadata;
    protected final SessionConnection connection;
    protected final ServerLog log;
    /**
     * Static, so one lock is shared by every resolver.
     */
    protected static final StatementOutcome lock;
    
    static {
        lock = new StatementOutcome();
    }
    
    protected DatabaseResolver(final SessionConnection context, final RequestStream engine) {
        this.context = context;
        this.engine = engine;
        this.metadata = new DatabaseCatalog(this.context);
        this.connection = context;
        this.log = context.log;
    }
    
    protected ServerDatabase getDatabase(final String s) throws Exception {
        final DatabaseEntry database = context.getDatabases().find(s);
        if (database != null) {
            return database.getDatabase();
        }
        throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { s })));
    }
    
    /**
     * More than one name requires context.getContext().g and returns it. No names falls back to context.getCurrentDatabase()
     * when context.hasCurrentDatabase() is true, otherwise INFORMATION_SCHEMA.
     */
    protected ServerDatabase resolveDatabase(String[] array) throws Exception {
        if (array.length > 1) {
            if (context.getContext().g == null) {
                throw new UnsupportedQueryException(ServerMessages.get("The Query on multiple databases is not supported."));
            }
            return context.getContext().g;
        }
        else {
            if (array.length == 0) {
                if (context.hasCurrentDatabase()) {
                    array = new String[] { context.getCurrentDatabase() };
                }
                else {
                    array = new String[] { "INFORMATION_SCHEMA" };
                }
            }
            final String s = array[0];
            final DatabaseEntry database = context.getDatabases().find(s);
            if (database == null) {
                throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { s })));
            }
            // These three names always resolve to their own database, even when context.getContext().g is
            // set. Any other name must exist, and then context.getContext().g is preferred when present.
            if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", s) || StringUtil.equalsIgnoreCase("mysql", s) || StringUtil.equalsIgnoreCase("CData", s)) {
                return database.getDatabase();
            }
            if (context.getContext().g != null) {
                return context.getContext().g;
            }
            return database.getDatabase();
        }
    }
    
    /**
     * No filter is applied for several names, a null query.b(), INFORMATION_SCHEMA or mysql.
     * CData, unlike in resolveDatabase, still gets a filter.
     */
    protected void applyDatabaseFilter(final btb query, String[] array) {
        if (array.length > 1) {
            return;
        }
        if (query.b() == null) {
            return;
        }
        if (array.length == 0) {
            if (context.hasCurrentDatabase()) {
                array = new String[] { context.getCurrentDatabase() };
            }
            else {
                array = new String[] { "INFORMATION_SCHEMA" };
            }
        }
        if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", array[0]) || StringUtil.equalsIgnoreCase("mysql", array[0])) {
            return;
        }
        Object o = null;
        // Without context.getContext().g the filter gets no database name; otherwise array[0] is set on it.
        if (context.getContext().g == null) {
            o = new DatabaseFilterVisitor(null, 1);
        }
        else {
            o = new DatabaseFilterVisitor(null, 3);
            ((DatabaseFilterVisitor) o).setDatabase(array[0]);
        }
        ((mld) o).b(query.b(), null, xkd.a(query.b()));
    }
}

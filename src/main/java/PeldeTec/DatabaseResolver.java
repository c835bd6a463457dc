package PeldeTec;

abstract class DatabaseResolver implements vfc
{
    protected final gfc engine;
    protected umc context;
    protected final uac metadata;
    protected final umc connection;
    protected final ServerLog log;
    /**
     * Static, so one lock is shared by every resolver.
     */
    protected static final ylc lock;
    
    static {
        lock = new ylc();
    }
    
    protected DatabaseResolver(final umc context, final gfc engine) {
        this.context = context;
        this.engine = engine;
        this.metadata = new uac(this.context);
        this.connection = context;
        this.log = context.log;
    }
    
    protected fac getDatabase(final String s) throws Exception {
        final ebc database = context.k().a(s);
        if (database != null) {
            return database.g();
        }
        throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { s })));
    }
    
    /**
     * More than one name requires context.f().g and returns it. No names falls back to context.i()
     * when context.j() is true, otherwise INFORMATION_SCHEMA.
     */
    protected fac resolveDatabase(String[] array) throws Exception {
        if (array.length > 1) {
            if (context.f().g == null) {
                throw new eoc(ServerMessages.get("The Query on multiple databases is not supported."));
            }
            return context.f().g;
        }
        else {
            if (array.length == 0) {
                if (context.j()) {
                    array = new String[] { context.i() };
                }
                else {
                    array = new String[] { "INFORMATION_SCHEMA" };
                }
            }
            final String s = array[0];
            final ebc database = context.k().a(s);
            if (database == null) {
                throw ExceptionFactory.wrap(new DataException(ServerMessages.format("Unknown database '{0}'.", new Object[] { s })));
            }
            // These three names always resolve to their own database, even when context.f().g is
            // set. Any other name must exist, and then context.f().g is preferred when present.
            if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", s) || StringUtil.equalsIgnoreCase("mysql", s) || StringUtil.equalsIgnoreCase("CData", s)) {
                return database.g();
            }
            if (context.f().g != null) {
                return context.f().g;
            }
            return database.g();
        }
    }
    
    /**
     * No filter is applied for several names, a null query.getPlan(), INFORMATION_SCHEMA or mysql.
     * CData, unlike in resolveDatabase, still gets a filter.
     */
    protected void applyDatabaseFilter(final SelectStatement query, String[] array) {
        if (array.length > 1) {
            return;
        }
        if (query.getPlan() == null) {
            return;
        }
        if (array.length == 0) {
            if (context.j()) {
                array = new String[] { context.i() };
            }
            else {
                array = new String[] { "INFORMATION_SCHEMA" };
            }
        }
        if (StringUtil.equalsIgnoreCase("INFORMATION_SCHEMA", array[0]) || StringUtil.equalsIgnoreCase("mysql", array[0])) {
            return;
        }
        Object o = null;
        // Without context.f().g the filter gets no database name; otherwise array[0] is set on it.
        if (context.f().g == null) {
            o = new rcc(null, 1);
        }
        else {
            o = new rcc(null, 3);
            ((rcc) o).a(array[0]);
        }
        ((JoinVisitor) o).visit(query.getPlan(), null, VisitorState.forPlan(query.getPlan()));
    }
}

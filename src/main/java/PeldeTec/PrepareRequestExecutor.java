package PeldeTec;

/** Handle prepared statement prep */

final class PrepareRequestExecutor
   extends RequestExecutor
{

   private final StatementCache statements;


   /**
    * Constructor
    * 
    * @param connection Session connection.
    * @param stream Request stream.
    * @param statements Prepared statements of the session.
    */
   public PrepareRequestExecutor(SessionConnection connection, RequestStream stream,
      StatementCache statements)
   {
      super(connection, stream);
      this.statements = statements;
   }


   /**
    * Handle a PREPARE request and return response.
    * 
    * @see RequestExecutor#execute(Request)
    */
   @Override
   public Response execute(Request req) throws Exception
   {
      logger.log(2, connection.getId(), Request.commandName(req.getCommand())
         + " " + req.getSql());
      // Prepared statements are looked up by their SQL text, and an unknown text raises an error.
      PreparedStatementInfo stmt = this.statements.get(req.getSql());
      if (stmt == null)
      {
         throw ExceptionFactory.wrap(new DataException(
            ServerMessages.get("No prepared SQL statement.")));
      }
      // A fresh array sized to the parameter types drops any values bound earlier. A statement
      // with 3 parameters gets 3 empty slots.
      stmt.parameterValues = new Object[stmt.parameterTypes.length];
      return new PrepareResponse(connection, stream, false);

   }
}

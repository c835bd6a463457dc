package PeldeTec;

import java.nio.charset.Charset;

/**
 * Runs a cached prepared statement by id, binding parameters decoded from the client packet.
 */
final class PreparedStatementExecutor
        extends RequestExecutor {
    private final StatementCache statementCache;

    public PreparedStatementExecutor(SessionConnection connHandler, RequestStream respWriter, StatementCache cache) {
        super(connHandler, respWriter);
        statementCache = cache;
    }

    @Override
    public Response execute(Request clientPacket) throws Exception {
        logger.log(2, connection.getId(), Request.commandName(clientPacket.getCommand()) + " " + clientPacket.getId());

        long stmtId = clientPacket.getId();
        byte[] paramData = clientPacket.getData();
        PreparedStatementInfo prepared = statementCache.find(stmtId);
        if (prepared == null) {
            throw ExceptionFactory.wrap(new DataException(ServerMessages.get("No prepared SQL statement.")));
        }

        PacketReader reader = new PacketReader(paramData);
        int paramCount = prepared.parameters.length;
        Charset charSet = connection.getClientCharset();
        int charsetNum = connection.getClientCharsetId();
        int[] fieldTypes = prepared.parameters;
        Object[] paramValues = new Object[paramCount];

        // Two header fields are read and discarded before the null bitmap.
        reader.readUnsignedByte();
        reader.readInt();
        if (paramCount > 0) {
            // One bit per parameter, rounded up to whole bytes: 9 parameters take 2 bytes, and
            // parameter i is bit i%8 of byte i/8.
            byte[] nullBitmap = reader.readBytes((paramCount + 7) / 8);
            int nextParamsBind = reader.readUnsignedByte();

            // Types come only when this flag is 1; otherwise the types of the last execute stay.
            if (nextParamsBind == 1) {
                for (int i = 0; i < paramCount; i++)
                    fieldTypes[i] = reader.readUnsignedShort() & 0x7FFF;
            }

            for (int i = 0; i < paramCount; i++) {
                boolean isNull = (nullBitmap[i / 8] & (1 << (i % 8))) > 0;
                // Parameters that already hold long data are not read from the packet.
                if (prepared.parameterValues[i] == null)
                    paramValues[i] = isNull ? null : BinaryParameterReader.read(fieldTypes[i], reader, charSet);
            }
        }

        // Long data is appended as text for types 15, 253 and 254; other types take its bytes.
        for (int i = 0; i < paramCount; i++) {
            byte[] longData = (byte[]) prepared.parameterValues[i];
            if (longData != null) {
                int type = fieldTypes[i];
                // string-typed parameters get their long data appended
                if (type == 15
                        || type == 253
                        || type == 254) {
                    Object paramValue = paramValues[i];
                    StringBuilder builder = new StringBuilder();
                    if (paramValue != null)
                        builder.append((String) paramValue);

                    builder.append(CharsetTextDecoder.decode(longData, charsetNum));
                    paramValues[i] = builder.toString();
                } else
                    paramValues[i] = longData;
            }
        }

        StatementParameters scope = new StatementParameters();
        for (int i = 0; i < paramCount; ++i) {
            // Parameters are bound by position under the names "1", "2" and so on.
            String paramName = "" + (i+1);
            StatementParameter var = new StatementParameter(paramName, paramValues[i]);
            scope.add(var);
        }

        ExecutionResult iter = getDatabase(prepared.database).execute(prepared.statement, scope);

        // Statements without a result set return only the count from iter.getUpdateCount().
        if (!prepared.statement.b()) {
            StatementOutcome result = new StatementOutcome(iter.getUpdateCount(), 0, 0, "");
            return new OkResponse(connection, result, false);
        }

        try {
            ColumnDescriptor[] columnMeta = ResultColumns.describe(iter, connection.getResultCharsetId());
            StatementResultSet mediator = new StatementResultSet(prepared.database, columnMeta, iter);
            mediator.setBinary(true);
            return new ResultSetResponse(logger, connection, mediator, false);
        } catch (Exception e) {
            // The iterator is closed before rethrowing, so a metadata failure does not leave it
            // open.
            if (iter != null) try { iter.close(); } catch (Exception ignore) {}
            throw e;
        }
    }
}

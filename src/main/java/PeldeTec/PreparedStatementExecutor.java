/*
 * Runs a previously prepared statement from a binary execute packet. The statement is found by id,
 * and the null bitmap, optional parameter types and values are decoded. Earlier long data is
 * merged in, and the values are bound as parameters "1", "2" and so on before the statement runs
 * on its database. The reply is an OK response with the update count, or a binary result set
 * response.
 */
package PeldeTec;

import java.nio.charset.Charset;

final class PreparedStatementExecutor
        extends RequestExecutor {
    private final StatementCache statementCache;

    public PreparedStatementExecutor(SessionConnection connection, RequestStream stream, StatementCache statements) {
        super(connection, stream);
        statementCache = statements;
    }

    @Override
    public Response execute(Request clientPacket) throws Exception {
        logger.log(2, connection.getId(), Request.commandName(clientPacket.getCommand()) + " " + clientPacket.getId());

        long stmtId = clientPacket.getId();
        byte[] paramData = clientPacket.getData();
        PreparedStatementInfo prepared = statementCache.find(stmtId);
        if (prepared == null) {
            // An id that is not in the cache fails before anything is read from the packet.
            throw ExceptionFactory.wrap(new DataException(ServerMessages.get("No prepared SQL statement.")));
        }

        PacketReader reader = new PacketReader(paramData);
        int paramCount = prepared.parameters.length;
        Charset charSet = connection.getClientCharset();
        int charsetNum = connection.getClientCharsetId();
        // fieldTypes is the cached array itself, so types written below stay with the prepared
        // statement.
        int[] fieldTypes = prepared.parameters;
        Object[] paramValues = new Object[paramCount];

        // An unsigned byte and an int are read and not used.
        reader.readUnsignedByte();
        reader.readInt();
        if (paramCount > 0) {
            // The bitmap holds one bit per parameter, rounded up to whole bytes; 10 parameters
            // take 2 bytes.
            byte[] nullBitmap = reader.readBytes((paramCount + 7) / 8);
            int nextParamsBind = reader.readUnsignedByte();

            // Types come only when this flag is 1; otherwise the types of the last execute stay.
            if (nextParamsBind == 1) {
                // The mask drops the high bit of each 16-bit type code.
                for (int i = 0; i < paramCount; i++)
                    fieldTypes[i] = reader.readUnsignedShort() & 0x7FFF;
            }

            for (int i = 0; i < paramCount; i++) {
                // Parameter i uses bit i % 8 of byte i / 8; for example, i = 9 uses bit 1 of byte
                // 1.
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

                    // Long data is decoded with the client charset id and placed after any value
                    // sent in the packet.
                    builder.append(CharsetTextDecoder.decode(longData, charsetNum));
                    paramValues[i] = builder.toString();
                } else
                    paramValues[i] = longData;
            }
        }

        StatementParameters parameters = new StatementParameters();
        for (int i = 0; i < paramCount; ++i) {
            // Parameter names are 1-based positions.
            String paramName = "" + (i+1);
            StatementParameter parameter = new StatementParameter(paramName, paramValues[i]);
            parameters.add(parameter);
        }

        ExecutionResult result = getDatabase(prepared.database).execute(prepared.statement, parameters);

        // Statements without a result set return only the count from result.getUpdateCount().
        if (!prepared.statement.returnsRows()) {
            StatementOutcome outcome = new StatementOutcome(result.getUpdateCount(), 0, 0, "");
            return new OkResponse(connection, outcome, false);
        }

        try {
            ColumnDescriptor[] columnMeta = ResultColumns.describe(result, connection.getResultCharsetId());
            StatementResultSet resultSet = new StatementResultSet(prepared.database, columnMeta, result);
            resultSet.setBinary(true);
            return new ResultSetResponse(logger, connection, resultSet, false);
        } catch (Exception e) {
            // The result is closed before rethrowing, so a metadata failure does not leave it
            // open.
            if (result != null) try { result.close(); } catch (Exception ignore) {}
            throw e;
        }
    }
}

package PeldeTec;

import java.nio.charset.Charset;

/**
 * Runs a cached prepared statement by id, binding parameters decoded from the client packet.
 */
final class PreparedStatementExecutor
        extends okc {
    private final ipc statementCache;

    public PreparedStatementExecutor(SessionConnection connHandler, RequestStream respWriter, ipc cache) {
        super(connHandler, respWriter);
        statementCache = cache;
    }

    @Override
    public Response a(gpe clientPacket) throws Exception {
        a.log(2, b.getId(), gpe.a(clientPacket.a()) + " " + clientPacket.e());

        long stmtId = clientPacket.e();
        byte[] paramData = clientPacket.d();
        hpc prepared = statementCache.b(stmtId);
        if (prepared == null) {
            throw ExceptionFactory.wrap(new DataException(ServerMessages.get("No prepared SQL statement.")));
        }

        PacketReader reader = new PacketReader(paramData);
        int paramCount = prepared.e.length;
        Charset charSet = b.getClientCharset();
        int charsetNum = b.getClientCharsetId();
        int[] fieldTypes = prepared.e;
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
                if (prepared.f[i] == null)
                    paramValues[i] = isNull ? null : BinaryParameterReader.read(fieldTypes[i], reader, charSet);
            }
        }

        // Long data is appended as text for types 15, 253 and 254; other types take its bytes.
        for (int i = 0; i < paramCount; i++) {
            byte[] longData = (byte[]) prepared.f[i];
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

        ExecutionResult iter = b(prepared.a).execute(prepared.c, scope);

        // Statements without a result set return only the count from iter.getUpdateCount().
        if (!prepared.c.b()) {
            StatementOutcome result = new StatementOutcome(iter.getUpdateCount(), 0, 0, "");
            return new OkResponse(b, result, false);
        }

        try {
            ColumnDescriptor[] columnMeta = ResultColumns.describe(iter, b.getResultCharsetId());
            StatementResultSet mediator = new StatementResultSet(prepared.a, columnMeta, iter);
            mediator.setBinary(true);
            return new ResultSetResponse(a, b, mediator, false);
        } catch (Exception e) {
            // The iterator is closed before rethrowing, so a metadata failure does not leave it
            // open.
            if (iter != null) try { iter.close(); } catch (Exception ignore) {}
            throw e;
        }
    }
}

package PeldeTec;

import java.nio.charset.Charset;

/**
 * Runs a cached prepared statement by id, binding parameters decoded from the client packet.
 */
final class PreparedStatementExecutor
        extends okc {
    private final ipc statementCache;

    public PreparedStatementExecutor(umc connHandler, gfc respWriter, ipc cache) {
        super(connHandler, respWriter);
        statementCache = cache;
    }

    @Override
    public wfc a(gpe clientPacket) throws Exception {
        a.a(2, b.m(), gpe.a(clientPacket.a()) + " " + clientPacket.e());

        long stmtId = clientPacket.e();
        byte[] paramData = clientPacket.d();
        hpc prepared = statementCache.b(stmtId);
        if (prepared == null) {
            throw ExceptionFactory.wrap(new DataException(ServerMessages.get("No prepared SQL statement.")));
        }

        ppe reader = new ppe(paramData);
        int paramCount = prepared.e.length;
        Charset charSet = b.b();
        int charsetNum = b.a();
        int[] fieldTypes = prepared.e;
        Object[] paramValues = new Object[paramCount];

        // Two header fields are read and discarded before the null bitmap.
        reader.c();
        reader.f();
        if (paramCount > 0) {
            // One bit per parameter, rounded up to whole bytes: 9 parameters take 2 bytes, and
            // parameter i is bit i%8 of byte i/8.
            byte[] nullBitmap = reader.a((paramCount + 7) / 8);
            int nextParamsBind = reader.c();

            // Types come only when this flag is 1; otherwise the types of the last execute stay.
            if (nextParamsBind == 1) {
                for (int i = 0; i < paramCount; i++)
                    fieldTypes[i] = reader.d() & 0x7FFF;
            }

            for (int i = 0; i < paramCount; i++) {
                boolean isNull = (nullBitmap[i / 8] & (1 << (i % 8))) > 0;
                // Parameters that already hold long data are not read from the packet.
                if (prepared.f[i] == null)
                    paramValues[i] = isNull ? null : dlc.a(fieldTypes[i], reader, charSet);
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

                    builder.append(fpe.a(longData, charsetNum));
                    paramValues[i] = builder.toString();
                } else
                    paramValues[i] = longData;
            }
        }

        tpb scope = new tpb();
        for (int i = 0; i < paramCount; ++i) {
            // Parameters are bound by position under the names "1", "2" and so on.
            String paramName = "" + (i+1);
            spb var = new spb(paramName, paramValues[i]);
            scope.add(var);
        }

        mob iter = b(prepared.a).a(prepared.c, scope);

        // Statements without a result set return only the count from iter.m().
        if (!prepared.c.b()) {
            ylc result = new ylc(iter.m(), 0, 0, "");
            return new zlc(b, result, false);
        }

        try {
            mcc[] columnMeta = smc.a(iter, b.c());
            zkc mediator = new zkc(prepared.a, columnMeta, iter);
            mediator.a(true);
            return new blc(a, b, mediator, false);
        } catch (Exception e) {
            // The iterator is closed before rethrowing, so a metadata failure does not leave it
            // open.
            if (iter != null) try { iter.j(); } catch (Exception ignore) {}
            throw e;
        }
    }
}

package PeldeTec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Column listing, database resolution, result writing and variable scope of a session over H2. */
class ServerMetadataTest {
  private Connection db;
  private ServerContext session;
  private final ByteArrayOutputStream client = new ByteArrayOutputStream();

  @BeforeEach
  void setUp() throws Exception {
    db = DriverManager.getConnection("jdbc:h2:mem:");
    db.createStatement().execute("CREATE TABLE items(id INT AUTO_INCREMENT PRIMARY KEY, title VARCHAR(100) NOT NULL, note VARCHAR(10));"
        + "INSERT INTO items(title) VALUES ('hello'); CREATE SCHEMA \"mysql\"; CREATE SCHEMA other");
    session = new ServerContext(new CommandChannel(null, client), db);
  }

  /** Each packet's payload as hex. */
  static List<String> packets(byte[] b) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < b.length; i += 4 + (b[i] & 0xFF))
      out.add(HexFormat.of().formatHex(b, i + 4, i + 4 + (b[i] & 0xFF)));
    return out;
  }

  /** The tail of each column definition of a COM_FIELD_LIST answer: charset, length, type, flags, decimals, filler, default. */
  List<String> columnTails(ColumnsCommand cmd) throws Exception {
    PacketBuilder out = new PacketBuilder();
    cmd.getColumns().write(out);
    List<String> tails = new ArrayList<>();
    List<String> packets = packets(out.toByteArray());
    assertEquals("fe00000200", packets.remove(packets.size() - 1));
    for (String p : packets)
      tails.add(p.substring(p.length() - 26));
    return tails;
  }

  @Test
  void columnsAreListedSortedWithSizesCappedAndScaled() throws Exception {
    Vector<?> rows = ColumnsCommand.listColumns(null, "ITEMS", new ServerDatabase(db, "PUBLIC"));
    Row id = (Row) rows.get(0);
    assertEquals("ID int NO PRI NULL auto_increment", String.join(" ", id.get("FIELD"), id.get("TYPE"), id.get("NULL"),
        id.get("KEY"), id.get("DEFAULT"), id.get("EXTRA")));
    Row title = (Row) rows.get(1);
    assertEquals("TITLE varchar(100) NO NO ", String.join(" ", title.get("FIELD"), title.get("TYPE"), title.get("NULL"),
        title.get("KEY"), title.get("EXTRA")));
    assertEquals("YES", ((Row) rows.get(2)).get("NULL"));
    // a table of that name in another catalog has none of these columns
    assertTrue(ColumnsCommand.listColumns("OTHER", "ITEMS", new ServerDatabase(db, "PUBLIC")).isEmpty());

    ColumnsCommand cmd = new ColumnsCommand(session);
    cmd.tableName = "ITEMS";
    cmd.database = new ServerDatabase(db, "PUBLIC");
    session.maxColumnLength = 50;
    session.properties.put(ConnectionProperty.CHARSET, "utf8mb4");
    // ID, NOTE, TITLE: NOTE 10 x 4 bytes, TITLE capped at 50 x 4 bytes; then EOF
    assertEquals(List.of("3f0020000000030302000000fb", "2d0028000000fd0000000000fb", "2d00c8000000fd0100000000fb"),
        columnTails(cmd));
    // an empty CHARSET falls back to DEFAULT_CHARSET; an unknown charset counts 8 bytes a character
    session.properties.put(ConnectionProperty.CHARSET, "");
    session.properties.put(ConnectionProperty.DEFAULT_CHARSET, "latin1");
    assertEquals("08000a000000fd0000000000fb", columnTails(cmd).get(1));
    session.properties.put(ConnectionProperty.DEFAULT_CHARSET, "klingon");
    assertEquals("2d0090010000fd0100000000fb", columnTails(cmd).get(2));
  }

  @Test
  void decimalColumnsGiveTheirScaleAndTextColumnsTheSessionCharset() throws Exception {
    db.createStatement().execute("CREATE TABLE d(amount DECIMAL(9,3), label VARCHAR(5))");
    ColumnsCommand cmd = new ColumnsCommand(session);
    cmd.tableName = "D";
    cmd.database = new ServerDatabase(db, "PUBLIC");
    session.properties.put(ConnectionProperty.CHARSET, "latin1");
    assertEquals(List.of("3f0009000000f60000030000fb", "080005000000fd0000000000fb"), columnTails(cmd));
  }

  @Test
  void withoutCharsetPropertiesColumnsUseTheSessionDefault() throws Exception {
    ColumnsCommand cmd = new ColumnsCommand(session);
    cmd.tableName = "ITEMS";
    cmd.database = new ServerDatabase(db, "PUBLIC");
    // NOTE: 10 characters of utf8mb4 (45), 4 bytes each
    assertEquals("2d0028000000fd0000000000fb", columnTails(cmd).get(1));
  }

  @Test
  void textRowsCarryTimestampsAndClobsAsMySqlWritesThem() throws Exception {
    db.createStatement().execute("CREATE TABLE v(a TIMESTAMP, b TIMESTAMP(3), c CLOB);"
        + "INSERT INTO v VALUES ('2024-05-06 07:08:09', '2024-05-06 07:08:09.5', 'first')");
    ExecutionResult rows = new ServerDatabase(db, "PUBLIC").execute(new SqlCommand("SELECT * FROM v", true), new StatementParameters());
    new ResultWritingTask(new StatementResultSet("PUBLIC", ResultColumns.describe(rows, 45), rows), session).run();
    assertEquals("\u00132024-05-06 07:08:09\u00152024-05-06 07:08:09.5\u0005first",
        new String(HexFormat.of().parseHex(packets(client.toByteArray()).get(5))));
  }

  static String name(ServerDatabase d) {
    return d.name;
  }

  @Test
  void databasesResolveAndFilterAsTheSessionAllows() throws Exception {
    DatabaseResolver r = new SendLongDataHandler(session, session.channel, session.statements);
    assertEquals("INFORMATION_SCHEMA", name(r.resolveDatabase(new String[0])));
    session.database = "public";
    assertEquals("PUBLIC", name(r.resolveDatabase(new String[0])));
    assertEquals("OTHER", name(r.getDatabase("other")));
    RuntimeException e = assertThrows(RuntimeException.class, () -> r.resolveDatabase(new String[] { "nope" }));
    assertEquals("Unknown database 'nope'.", e.getMessage());
    e = assertThrows(RuntimeException.class, () -> r.getDatabase("nope"));
    assertEquals("Unknown database 'nope'.", e.getMessage());
    UnsupportedQueryException multi = assertThrows(UnsupportedQueryException.class, () -> r.resolveDatabase(new String[] { "PUBLIC", "OTHER" }));
    assertEquals("The Query on multiple databases is not supported.", multi.getMessage());
    // a session bound to one database: it serves every name but those that are always their own
    ServerDatabase one = new ServerDatabase(db, "PUBLIC");
    session.context.boundDatabase = one;
    assertSame(one, r.resolveDatabase(new String[] { "PUBLIC", "OTHER" }));
    assertSame(one, r.resolveDatabase(new String[] { "other" }));
    for (String own : new String[] { "information_schema", "MYSQL" })
      assertTrue(StringUtil.equalsIgnoreCase(own, name(r.resolveDatabase(new String[] { own }))));
    // the filter names the database on the tables; INFORMATION_SCHEMA and mysql stay as written
    SelectQuery q = new SelectQuery(List.of(new ColumnExpression(null, "*")), new TableSource("items", null), null);
    r.applyDatabaseFilter(new SelectStatement(q), new String[] { "mysql" });
    assertTrue(q.toString().contains("FROM items"));
    r.applyDatabaseFilter(new SelectStatement(q), new String[] { "other" });
    assertTrue(q.toString().contains("FROM other.items"), q.toString());
    session.context.boundDatabase = null;
    r.applyDatabaseFilter(new SelectStatement(q), new String[] { "other" });
    assertTrue(q.toString().contains("FROM items"), q.toString());
  }

  @Test
  void resultIsWrittenWholeOrNotAtAll() throws Exception {
    ExecutionResult rows = new ServerDatabase(db, "PUBLIC").execute(new SqlCommand("SELECT id, note FROM items", true), new StatementParameters());
    new ResultWritingTask(new StatementResultSet("PUBLIC", ResultColumns.describe(rows, 45), rows), session).run();
    List<String> sent = packets(client.toByteArray());
    // column count, 2 definitions, EOF, the row as text (1, NULL), EOF
    assertEquals(List.of("02", "fe00000200", "0131fb", "fe00000200"),
        List.of(sent.get(0), sent.get(3), sent.get(4), sent.get(5)));
    assertEquals(6, sent.size());

    client.reset();
    ExecutionResult closed = new ServerDatabase(db, "PUBLIC").execute(new SqlCommand("SELECT id FROM items", true), new StatementParameters());
    ColumnDescriptor[] columns = ResultColumns.describe(closed, 45);
    closed.rows.close();
    RuntimeException e = assertThrows(RuntimeException.class, () -> new ResultWritingTask(new StatementResultSet("PUBLIC", columns, closed), session).run());
    assertTrue(e.getCause() instanceof SQLException);
    assertEquals(e.getCause().getMessage(), e.getMessage());
    assertEquals(0, client.size());
  }

  @Test
  void variableScope() {
    ConnectionContext c = session.context;
    c.globalVariables = new ServerVariables();
    c.sessionVariables = new ServerVariables();
    assertSame(c.globalVariables, c.getVariables("global"));
    assertSame(c.globalVariables, c.getVariables("GLOBAL"));
    assertSame(c.sessionVariables, c.getVariables("SESSION"));
    assertSame(c.sessionVariables, c.getVariables(null));
  }
}

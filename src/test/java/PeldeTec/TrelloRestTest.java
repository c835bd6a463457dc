/*
 * Exercises the Trello connector against TrelloService, which is started before each test. It
 * covers the Cards table's custom field columns, card updates through CustomFieldTable, the
 * attachment command, and paged loading of Cards and CardMembers. Helpers build a Connection from
 * a key and token, open the Cards connector, and assemble UPDATE and command contexts. SELECT
 * statements go through the schema factory and PagedTableLoader. The token "bad" yields 401
 * errors, and BoardId on the connection narrows the boards read.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Trello REST jobs against the stand-in service in stubs/. */
class TrelloRestTest {
  /**
   * A token the service accepts; tests that want a 401 use connection("bad") instead.
   */
  static final String TOKEN = "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
  static final String BOARD = "5f1d3c2a00000000000000b1";

  @BeforeEach
  void start() throws Exception {
    TrelloService.start();
  }

  /**
   * Callers add BoardId to the returned Connection to limit which boards' custom fields are read.
   */
  static Connection connection(String token) {
    Connection c = new Connection();
    c.put("APIKey", "key");
    c.put("Token", token);
    return c;
  }

  /**
   * The connector's execute fills columns with the base columns plus one per custom field, and the
   * loop indexes them by name; if two columns shared a name, only the later one would be kept.
   */
  static Map<String, ColumnDefinition> cardColumns(Connection con) throws Exception {
    TrelloCardsConnector cards = new TrelloCardsConnector();
    cards.open(new RequestContext(con), "Cards");
    cards.execute();
    Map<String, ColumnDefinition> byName = new HashMap<String, ColumnDefinition>();
    for (ColumnDefinition c : cards.columns) {
      byName.put(c.getName(), c);
    }
    return byName;
  }

  @Test
  void cardsTableAddsTheBoardsCustomFields() throws Exception {
    Map<String, ColumnDefinition> cols = cardColumns(connection(TOKEN));
    assertEquals("id", cols.get("CardId").getAttribute("other:internalname"));
    // every board from SELECT BoardId FROM Boards: Roadmap's four fields and Support's text "Due Date"
    assertEquals("timestamp", cols.get("Due_Date_0").getDataType());
    assertEquals("string", cols.get("Due_Date_1").getDataType());
    // The two "Due Date" fields get suffixes _0 and _1 and may differ in type; the second has the
    // first's name as its alias.
    assertEquals("Due_Date_0", cols.get("Due_Date_1").getAlias());
    assertEquals("decimal", cols.get("Estimate_0").getDataType());
    assertEquals("boolean", cols.get("Done_0").getDataType());
    assertEquals("checked", cols.get("Done_0").getAttribute("customFieldType"));
    assertTrue(cols.get("Priority_0").getAttribute("customFieldOptions").contains("\"High\""));
    // There are 18 base columns plus the five custom field columns checked above.
    assertEquals(18 + 5, cols.size());

    // one board from the connection
    Connection one = connection(TOKEN);
    one.put("BoardId", "5f1d3c2a00000000000000b2");
    assertEquals(18 + 1, cardColumns(one).size());
  }

  @Test
  void cardsTableErrors() throws Exception {
    Connection wrong = connection("bad");
    QueryException e = assertThrows(QueryException.class, () -> cardColumns(wrong));
    assertTrue(e.getMessage().contains("401"));
    // the failed request of a board is thrown once the boards are tried
    Connection unknown = connection(TOKEN);
    unknown.put("BoardId", "5f1d3c2a00000000000000ff");
    assertTrue(assertThrows(QueryException.class, () -> cardColumns(unknown)).getMessage().contains("404"));
  }

  static final String CARD = "5f1d3c2a00000000000000c1";

  /**
   * Each {name, value} pair becomes a ColumnValue for the column of that name. CardId fills
   * {CardId} in the card URL and is the key column. Custom fields go to the item URL, where {0} is
   * the card and {1} the field. The columns come from cards, so cards.execute() must have run
   * first for custom field columns to exist.
   */
  static OperationContext cardUpdate(Connection con, TrelloCardsConnector cards, String[][] values) throws Exception {
    ProviderSettings cols = cards.getColumns();
    TrelloBaseRequest req = new TrelloBaseRequest(new RequestContext(con));
    req.setUrl("https://api.trello.com/1/cards/{CardId}");
    for (String[] v : values) {
      req.addValue(new ColumnValue(cols.find(v[0]), v[1]));
    }
    OperationContext ctx = new OperationContext(StatementKind.UPDATE, cards, "Cards", req);
    ctx.setProperty("other:keyColumn", "CardId");
    ctx.setProperty("other:customfieldupdateurl", "cards/{0}/customField/{1}/item");
    return ctx;
  }

  @Test
  void cardUpdateSendsCustomFields() throws Exception {
    Connection con = connection(TOKEN);
    con.put("BoardId", BOARD);
    TrelloCardsConnector cards = new TrelloCardsConnector();
    cards.open(new RequestContext(con), "Cards");
    cards.execute();
    // "low" is accepted even though the options are listed as High and Low. "yes" and "5" are
    // stored as {"checked":"true"} and {"number":"5"}, as the read-back below checks.
    OperationContext ctx = cardUpdate(con, cards, new String[][] {{"CardId", CARD}, {"ListID", "5f1d3c2a00000000000000a1"},
        {"Name", "Ship it"}, {"Priority_0", "low"}, {"Estimate_0", "5"}, {"Done_0", "yes"}, {"Due_Date_0", null}});
    CustomFieldTable op = new CustomFieldTable() { };
    // The test calls setup before the required-column check and before execute.
    op.setup(ctx);
    op.checkRequiredColumns(ctx.request.getValues());
    op.execute(op, true);
    assertEquals(1, ctx.getRowCount());
    assertEquals("Ship it", ctx.getRows().get(0).get("Name"));

    // Reads the card back with its custom field items to see what the update stored.
    TrelloBaseRequest get = new TrelloBaseRequest(new RequestContext(con));
    get.setUrl("https://api.trello.com/1/cards/" + CARD + "?customFieldItems=true");
    String card = get.send();
    assertTrue(card.contains("\"idValue\":\"60a000000000000000000e02\""), card);
    assertTrue(card.contains("{\"number\":\"5\"}") && card.contains("{\"checked\":\"true\"}"), card);
  }

  @Test
  void cardUpdateErrors() throws Exception {
    Connection con = connection(TOKEN);
    con.put("BoardId", BOARD);
    TrelloCardsConnector cards = new TrelloCardsConnector();
    cards.open(new RequestContext(con), "Cards");
    cards.execute();
    OperationContext ctx = cardUpdate(con, cards, new String[][] {{"CardId", CARD}, {"Priority_0", "Medium"}});
    CustomFieldTable op = new CustomFieldTable() { };
    op.setup(ctx);
    // ListID is required for UPDATE, so the check fails; execute, run anyway, fails separately on
    // the unmatched option.
    assertEquals("Columns ListID are required for a UPDATE operation on table Cards.",
        assertThrows(QueryException.class, () -> op.checkRequiredColumns(ctx.request.getValues())).getMessage());
    assertEquals("The input value 'Medium' is not a valid option for the 'Priority_0' column. Valid options include: High, Low.",
        assertThrows(DataException.class, () -> op.execute(op, true)).getMessage());
  }

  /**
   * Parameters come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
   * parameters[i + 1].
   */
  static CommandContext upload(Connection con, String... parameters) throws Exception {
    CommandContext ctx = new CommandContext();
    ctx.setObject("connection", con);
    ctx.setParameter("CardId", CARD);
    for (int i = 0; i < parameters.length; i += 2) {
      ctx.setParameter(parameters[i], parameters[i + 1]);
    }
    new AddCardAttachmentCommand().execute(ctx);
    return ctx;
  }

  @Test
  void uploadAttachment(@TempDir Path dir) throws Exception {
    Path file = dir.resolve("notes.txt");
    Files.writeString(file, "hello world");
    CommandContext ctx = upload(connection(TOKEN), "AttachmentPath", file.toString());
    assertEquals("true", ctx.getOutput("Success"));
    assertEquals("11", ctx.getOutput("Bytes"));
    assertEquals(24, ctx.getOutput("AttachmentId").length());
    assertEquals("5f1d3c2a0000000000000001", ctx.getOutput("IdMember"));
    // The first attachment gets position 16384 and the next one on the card 32768, so attachments
    // persist within a test.
    assertEquals("16384", ctx.getOutput("Position"));
    assertTrue(ctx.getOutput("Url").endsWith("/download/notes.txt") && ctx.getOutput("UploadedAt").endsWith("Z"));
    assertTrue(ctx.isComplete());

    CommandContext stream = new CommandContext();
    stream.setObject("connection", connection(TOKEN));
    // Content can come as an InputStream under stream:content instead of a path; the non-ASCII
    // FileName ends the Url unchanged.
    stream.setObject("stream:content", new ByteArrayInputStream(new byte[5]));
    stream.setParameter("CardId", CARD);
    stream.setParameter("FileName", "ü.bin");
    new AddCardAttachmentCommand().execute(stream);
    assertEquals("5", stream.getOutput("Bytes"));
    assertEquals("32768", stream.getOutput("Position"));
    assertTrue(stream.getOutput("Url").endsWith("/download/ü.bin"));

    // A Url parameter attaches a link: the Url is echoed back, and Bytes stays unset.
    CommandContext link = upload(connection(TOKEN), "Url", "https://example.org/spec.pdf");
    assertEquals("true", link.getOutput("Success"));
    assertEquals("https://example.org/spec.pdf", link.getOutput("Url"));
    assertNull(link.getOutput("Bytes"));
  }

  @Test
  void uploadAttachmentErrors(@TempDir Path dir) throws Exception {
    assertEquals("AttachmentPath, Content or Url must be specified!",
        assertThrows(CommandException.class, () -> upload(connection(TOKEN), "Name", "x")).getMessage());
    // Unlike the table errors, a rejected token does not throw: Success is "false" and Reason
    // holds the HTTP status and text.
    CommandContext denied = upload(connection("bad"), "Url", "https://example.org/a");
    assertEquals("false", denied.getOutput("Success"));
    assertEquals("HTTP 401: invalid token", denied.getOutput("Reason"));
    Connection noDisk = connection(TOKEN);
    noDisk.put("diskio", "false");
    assertThrows(CommandException.class, () -> upload(noDisk, "AttachmentPath", dir.resolve("a.txt").toString()));
  }

  /**
   * Runs SELECT * FROM table WHERE BoardID = BOARD, whatever BoardId the connection holds. The
   * factory turns the statement and columns into a TrelloQuery, and PagedTableLoader reads every
   * page with PagedCardLoader::new as its loader factory.
   */
  static ArrayList<ResultRow> load(Connection con, String table, ProviderSettings cols) throws Exception {
    SelectQuery stmt = new SelectQuery(List.of(new ColumnExpression(null, "*")), new TableSource(table, null),
        new Comparison(new ColumnExpression(null, "BoardID"), Operator.EQUAL, new ConstantExpression(BOARD)));
    return PagedTableLoader.read(PagedCardLoader::new, new TableRead((TrelloQuery) new TrelloSchemaFactory().createQuery(cols, stmt), con, table, cols));
  }

  /**
   * Posts the cards "Card 0" to "Card count-1" (%20 encodes the space) into one list, one request
   * each.
   */
  static void addCards(Connection con, int count) throws Exception {
    for (int i = 0; i < count; i++) {
      TrelloBaseRequest post = new TrelloBaseRequest(new RequestContext(con));
      post.setUrl("https://api.trello.com/1/cards?idList=5f1d3c2a00000000000000a1&name=Card%20" + i);
      post.setMethod("POST");
      post.send();
    }
  }

  @Test
  void cardsLoadInBatchesWithCustomFields() throws Exception {
    Connection con = connection(TOKEN);
    con.put("BoardId", BOARD);
    TrelloCardsConnector cards = new TrelloCardsConnector();
    cards.open(new RequestContext(con), "Cards");
    cards.execute();
    // 1,001 cards on the board: the ids come in pages of 1,000 and 1, the cards in 101 batches
    addCards(con, 999);
    ArrayList<ResultRow> rows = load(con, "Cards", cards.getColumns());
    assertEquals(1001, rows.size());
    ResultRow plan = rows.stream().filter(r -> CARD.equals(r.get("CardId"))).findFirst().get();
    assertEquals("High", plan.get("Priority_0"));
    assertEquals("3", plan.get("Estimate_0"));
    assertNull(plan.get("Done_0"));
    // The expected value is 0x5f1d3c2a, the first eight hex digits of CARD, times 1000, in
    // DateValue's text form.
    assertEquals(new DateValue(0x5f1d3c2aL * 1000).toString(), plan.get("CreatedDate"));
    assertEquals("5f1d3c2a0000000000000001,5f1d3c2a0000000000000002", plan.get("MemberIds"));
  }

  @Test
  void cardMembersGiveOneRowPerMember() throws Exception {
    // Columns are built by hand: CardID, MemberId and BoardID map to id, idMembers and idBoard.
    // BoardID supports "=", which is the operator of load's filter.
    ProviderSettings cols = new ProviderSettings();
    cols.add(new ColumnInfo(new ColumnDefinition(true, "CardID", "string", "id", false, "", "")));
    cols.add(new ColumnInfo(new ColumnDefinition(true, "MemberId", "string", "idMembers", false, "", "")));
    ColumnDefinition board = new ColumnDefinition(false, "BoardID", "string", "idBoard", true, "", "");
    board.setAttribute("other:supportedoperators", "=");
    cols.add(new ColumnInfo(board));
    ArrayList<ResultRow> rows = load(connection(TOKEN), "CardMembers", cols);
    // CARD's two members give two rows; the second pairs CARD with the second member and the
    // board.
    assertEquals(2, rows.size());
    assertEquals(CARD + " 5f1d3c2a0000000000000002 " + BOARD, rows.get(1).get("CardID") + " " + rows.get(1).get("MemberId") + " " + rows.get(1).get("BoardID"));
  }
}

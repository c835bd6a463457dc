/*
 * Tests how the Trello provider maps tables and SQL statements to REST calls. TrelloEndpoints
 * tells which URL templates and operations a table has. TrelloRelationProvider names the parent
 * table that a table's rows are fetched through, given connection settings and criteria.
 * TrelloSchemaFactory builds a TrelloQuery from column definitions and a statement, and once
 * setConnection has been called that query gives the URL, the conditions it rejects and the fields
 * it reports as filtered. Column lists, settings and connections are written as compact strings
 * and parsed by the helpers.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

class TrelloQueryTest {

  @Test
  void endpointsOfATable() throws Exception {
    // Table names match without regard to case; a SELECT on cards has two templates, one by card
    // id and one listing a board's cards.
    assertArrayEquals(new String[] {"cards/{CardId}", "boards/{BoardID}/cards?filter=all"},
        TrelloEndpoints.getEndpoints("CARDS", StatementKind.SELECT));
    assertTrue(TrelloEndpoints.supportsOperation("lists", StatementKind.UPDATE));
    assertFalse(TrelloEndpoints.supportsOperation("lists", StatementKind.DELETE));
    assertFalse(TrelloEndpoints.hasTable("Lists"));
    for (String table : new String[] {"Nope", "Lists"}) {
      // An unknown table and a known table with an unsupported operation both raise the same
      // message.
      StatementKind op = table.equals("Nope") ? StatementKind.SELECT : StatementKind.DELETE;
      SchemaException e = assertThrows(SchemaException.class, () -> TrelloEndpoints.getEndpoints(table, op));
      assertEquals("Table not supported", e.getMessage());
    }
    // A null statement kind is rejected as well.
    assertThrows(SchemaException.class, () -> TrelloEndpoints.getEndpoints("cards", null));
  }

  /** The relations of a table as "parentTable.parentKey filter", given settings and criteria as name=value pairs. */
  private static String relations(String table, String settings, String... criteria) throws Exception {
    ConnectionConfig cfg = new ConnectionConfig();
    for (String kv : settings.split(";"))
      if (!kv.isEmpty()) cfg.put(kv.split("=")[0], kv.split("=")[1]);
    Criteria crit = new Criteria(0);
    for (String kv : criteria) crit.add(new Criterion(kv.split("=")[0], kv.split("=")[1]));
    StringBuilder sb = new StringBuilder();
    for (Relation r : new TrelloRelationProvider(null, new DataSourceContext(cfg, crit)).findRelations(table))
      sb.append(r.parentTable).append('.').append(r.parentKey).append(' ').append(r.filter).append(';');
    return sb.toString().trim();
  }

  @Test
  void relationsOfTables() throws Exception {
    // With no criteria, cards are reached through their board, and a CardId criterion removes that
    // relation.
    assertEquals("Boards.BoardId ;", relations("Cards", ""));
    assertEquals("", relations("Cards", "", "CardId=c1"));
    // For CardLabels the same criterion leaves the board relation in place.
    assertEquals("Boards.BoardId ;", relations("CardLabels", "", "CardId=c1"));
    assertEquals("Boards.BoardId ;", relations("CardChecklists", ""));
    assertEquals("", relations("CheckListItems", "", "CardId=c1"));
    // The setting becomes a filter on the parent, and the quote in O'Hara is doubled inside the
    // SQL literal.
    assertEquals("Boards.BoardId WHERE OrganizationId = 'O''Hara';", relations("Comments", "OrganizationId=O'Hara"));
    // A criterion wins over the setting of the same name, so the filter uses o2, not o1.
    assertEquals("Boards.BoardId WHERE OrganizationId = 'o2';", relations("Comments", "OrganizationId=o1", "OrganizationId=o2"));
    // Without an OrganizationId setting, or with a ListId criterion next to it, Comments get no
    // relation.
    assertEquals("", relations("Comments", ""));
    assertEquals("", relations("Comments", "OrganizationId=o1", "ListId=l1"));
    // Starred=TRUE fetches boards through BoardStars.
    assertEquals("BoardStars.ID ;", relations("Boards", "", "Starred=TRUE"));
    assertEquals("Organizations.OrganizationId ;", relations("OrganizationMembers", ""));
    // IncludeOrganizationBoards lists boards through their organization, unless a BoardId setting
    // names the board.
    assertEquals("Organizations.OrganizationId ;", relations("Boards", "IncludeOrganizationBoards=true"));
    assertEquals("", relations("Boards", "IncludeOrganizationBoards=true;BoardId=b1"));
    assertEquals("", relations("Actions", "OrganizationId=o1"));
  }

  private static final String API = "https://api.trello.com/1/";

  /** Columns as "[*]Name:type:internal[:attribute=value…]"; * marks a key. */
  private static ProviderSettings columns(String... defs) {
    ProviderSettings cols = new ProviderSettings();
    for (String def : defs) {
      // ':' separates the parts, so attribute names write ':' as '_', and the loop below turns it
      // back.
      String[] p = def.split(":");
      ColumnDefinition d = new ColumnDefinition(p[0].startsWith("*"), p[0].replace("*", ""), p[1], p[2], false, "", "");
      // Splitting at the first '=' keeps any further '=' in the value: other_supportedoperators==
      // gives the attribute other:supportedoperators with the value =.
      for (int i = 3; i < p.length; i++) { String[] a = p[i].split("=", 2); d.setAttribute(a[0].replace('_', ':'), a[1]); }
      cols.add(new ColumnInfo(d));
    }
    return cols;
  }

  /**
   * Only CardId is a key. CardId and BoardId accept '=' and sit in filter groups 0 and 1, and
   * Priority is custom field cf1.
   */
  private static final ProviderSettings CARDS = columns("*CardId:string:id:other_supportedoperators==:other_filterGroup=0",
      "BoardId:string:idBoard:other_supportedoperators==:other_filterGroup=1", "Name:string:name",
      "Closed:boolean:closed", "Due:datetime:due", "Position:double:pos",
      "Priority:string:Priority:customFieldId=cf1:other_supportedoperators==");
  /**
   * No column here declares supported operators.
   */
  private static final ProviderSettings LISTS = columns("*ListId:string:id", "Name:string:name", "Closed:boolean:closed");

  private static Comparison eq(String column, Object value) {
    return new Comparison(new ColumnExpression(null, column), Operator.EQUAL, new ConstantExpression(value));
  }

  private static SelectQuery select(String table, Condition where) {
    return new SelectQuery(List.of(new ColumnExpression(null, "*")), new TableSource(table, null), where);
  }

  /** The query of the statement as the schema factory makes it, on a connection of "name=value;…". */
  private static TrelloQuery query(ProviderSettings cols, QueryExpression stmt, String connection) {
    // The factory builds the query from the columns and the statement first; the connection is set
    // afterwards, before any URL is asked for.
    TrelloQuery q = (TrelloQuery) new TrelloSchemaFactory().createQuery(cols, stmt);
    ConnectionConfig cfg = new ConnectionConfig();
    for (String kv : connection.split(";"))
      if (!kv.isEmpty()) cfg.put(kv.split("=")[0], kv.split("=")[1]);
    q.setConnection(cfg);
    return q;
  }

  private static String url(ProviderSettings cols, QueryExpression stmt, String connection) throws SchemaException {
    return query(cols, stmt, connection).getUrl();
  }

  @Test
  void schemaFactoryMarksKeyColumns() throws Exception {
    TrelloSchemaFactory f = new TrelloSchemaFactory();
    // Lower-case cardid still finds the key column CardId.
    KeyMarker key = (KeyMarker) f.getKeyMarker(new DatabaseObject(), new SourceTable("Cards"), "cardid");
    assertEquals(KeyMarker.Kind.Ultimate, key.kind);
    assertEquals(-1, key.position);
    // A non-key column, or a table the factory does not know, gives no marker.
    assertNull(f.getKeyMarker(new DatabaseObject(), new SourceTable("Cards"), "Name"));
    assertNull(f.getKeyMarker(new DatabaseObject(), new SourceTable("Nope"), "CardId"));
  }

  @Test
  void selectUrls() throws Exception {
    // The BoardId criterion fills the {BoardID} placeholder of the board-cards template.
    assertEquals(API + "boards/b1/cards?filter=all", url(CARDS, select("Cards", eq("BoardId", "b1")), ""));
    // A lookup by CardId asks for custom field items unless the connection sets
    // IncludeCustomFields=false.
    assertEquals(API + "cards/c1?customFieldItems=true", url(CARDS, select("Cards", eq("CardId", "c1")), ""));
    assertEquals(API + "cards/c1?customFieldItems=false",
        url(CARDS, select("Cards", eq("CardId", "c1")), "IncludeCustomFields=false"));
    // Without criteria the connection's ids and token fill the placeholders.
    assertEquals(API + "boards/b2/cards?filter=all", url(CARDS, select("Cards", null), "BoardId=b2"));
    // Boards come from the organization named in the connection, or from a single board when
    // BoardId is set.
    assertEquals(API + "organizations/o1/boards", url(new ProviderSettings(), select("Boards", null), "OrganizationID=o1"));
    assertEquals(API + "boards/b2?fields=all&customFields=true", url(new ProviderSettings(), select("Boards", null), "BoardId=b2"));
    assertEquals(API + "tokens/t1", url(new ProviderSettings(), select("TokenPermissions", null), "Token=t1"));
    TrelloQuery q = query(CARDS, select("Cards", eq("BoardId", "b1")), "");
    // A plain suffix is appended as the before parameter.
    q.setUrlSuffix("x9");
    assertEquals(API + "boards/b1/cards?filter=all&before=x9", q.getUrl());
    q = query(CARDS, select("Cards", eq("BoardId", "b1")), "");
    q.setUrlSuffix(API + "cards/c7");
    // With the cached-URL flag set, the suffix, a full URL here, is returned as it is.
    q.setUseCachedUrl(true);
    assertEquals(API + "cards/c7", q.getUrl());
    // With no criterion and no BoardId in the connection, the placeholder stays unfilled and
    // getUrl throws.
    assertThrows(SchemaException.class, () -> url(CARDS, select("Cards", null), ""));
  }

  private static Set<String> params(String url) {
    // The parameters after '?' as a sorted set, so their order in the URL does not matter.
    return new TreeSet<>(Arrays.asList(url.substring(url.indexOf('?') + 1).split("&")));
  }

  @Test
  void changeUrls() throws Exception {
    TableSource cards = new TableSource("Cards", null);
    String insert = url(CARDS, new InsertQuery(cards, List.of(eq("Name", "My card"), eq("Closed", "TRUE"),
        eq("Priority", "High"), eq("Due", "2024-01-02T03:04:05+02:00"))), "");
    assertTrue(insert.startsWith(API + "cards?"), insert);
    // Priority is a custom field and does not appear. TRUE becomes true, the space becomes %20,
    // and the due date is rewritten with a +0200 offset before being percent-encoded.
    assertEquals(Set.of("name=My%20card", "closed=true", "due=2024-01-02T03%3A04%3A05%2B0200"), params(insert));
    assertEquals(API + "cards/c1?name=n",
        url(CARDS, new UpdateQuery(cards, List.of(eq("Name", "n")), eq("CardId", "c1")), ""));
    // An update that sets only the custom field gives no URL.
    assertNull(url(CARDS, new UpdateQuery(cards, List.of(eq("Priority", "High")), eq("CardId", "c1")), ""));
    // A DELETE names the card in the path and carries no parameters.
    assertEquals(API + "cards/c1", url(CARDS, new DeleteQuery(cards, eq("CardId", "c1")), ""));
    // ListId has no supported operators: as the key of an UPDATE it still fills the path.
    TrelloQuery q = query(LISTS, new UpdateQuery(new TableSource("Lists", null), List.of(eq("Closed", "TRUE")),
        new LogicalCondition(eq("ListId", "l1"), true, eq("Name", "x"))), "");
    // Only the key condition reaches the URL; Name = 'x' is not sent.
    assertEquals(API + "lists/l1?closed=true", q.getUrl());
    assertFalse(q.checkFilter(null), "the Name condition stays with the engine");
  }

  @Test
  void filtersAndFieldChecks() throws Exception {
    Comparison board = eq("BoardId", "b1");
    TrelloQuery q = query(CARDS, select("Cards", new LogicalCondition(eq("CardId", "c1"), true, board)), "");
    // CardId and BoardId in one AND are not both accepted. The BoardId comparison is the one
    // rejected, recorded with its node and the WHERE clause.
    assertFalse(q.checkFilter(null));
    assertEquals(1, q.rejected.size());
    assertSame(board, q.rejected.get(0).node);
    assertEquals(ClauseType.Where, q.rejected.get(0).clause);
    // The BoardId comparison on its own is accepted.
    assertTrue(query(CARDS, select("Cards", board), "").checkFilter(null));
    // An OR or a NOT over the same comparison is not accepted.
    assertFalse(query(CARDS, select("Cards", new LogicalCondition(eq("CardId", "c1"), false, board)), "").checkFilter(null));
    assertFalse(query(CARDS, select("Cards", new NotCondition(board)), "").checkFilter(null));

    for (String pos : new String[] {"-1", "0", "top"}) {
      SchemaException e = assertThrows(SchemaException.class,
          () -> url(CARDS, new InsertQuery(new TableSource("Cards", null), List.of(eq("Position", pos))), ""));
      // -1, 0 and a non-number all fail the same check, so 0 is outside the allowed range.
      assertEquals("Invalid value set for the 'Position' column. It should be a positive floating point number.", e.getMessage());
    }
    q = query(CARDS, select("Cards", new LogicalCondition(board, true, eq("Priority", "High"))), "");
    // The Priority condition is left out of the URL and is reported as the only filtered field.
    assertEquals(API + "boards/b1/cards?filter=all", q.getUrl());
    assertEquals(1, q.getFilteredFields().size());
    assertEquals("Priority", q.getFilteredFields().get(0).getName());
  }
}

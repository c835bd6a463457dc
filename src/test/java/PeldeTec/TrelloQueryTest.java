package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TrelloQueryTest {

  @Test
  void endpointsOfATable() throws Exception {
    assertArrayEquals(new String[] {"cards/{CardId}", "boards/{BoardID}/cards?filter=all"},
        TrelloEndpoints.getEndpoints("CARDS", fub.SELECT));
    assertTrue(TrelloEndpoints.supportsOperation("lists", fub.UPDATE));
    assertFalse(TrelloEndpoints.supportsOperation("lists", fub.DELETE));
    assertFalse(TrelloEndpoints.hasTable("Lists"));
    for (String table : new String[] {"Nope", "Lists"}) {
      fub op = table.equals("Nope") ? fub.SELECT : fub.DELETE;
      SchemaException e = assertThrows(SchemaException.class, () -> TrelloEndpoints.getEndpoints(table, op));
      assertEquals("Table not supported", e.getMessage());
    }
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
    assertEquals("Boards.BoardId ;", relations("Cards", ""));
    assertEquals("", relations("Cards", "", "CardId=c1"));
    assertEquals("Boards.BoardId ;", relations("CardLabels", "", "CardId=c1"));
    assertEquals("Boards.BoardId ;", relations("CardChecklists", ""));
    assertEquals("", relations("CheckListItems", "", "CardId=c1"));
    assertEquals("Boards.BoardId WHERE OrganizationId = 'O''Hara';", relations("Comments", "OrganizationId=O'Hara"));
    assertEquals("Boards.BoardId WHERE OrganizationId = 'o2';", relations("Comments", "OrganizationId=o1", "OrganizationId=o2"));
    assertEquals("", relations("Comments", ""));
    assertEquals("", relations("Comments", "OrganizationId=o1", "ListId=l1"));
    assertEquals("BoardStars.ID ;", relations("Boards", "", "Starred=TRUE"));
    assertEquals("Organizations.OrganizationId ;", relations("OrganizationMembers", ""));
    assertEquals("Organizations.OrganizationId ;", relations("Boards", "IncludeOrganizationBoards=true"));
    assertEquals("", relations("Boards", "IncludeOrganizationBoards=true;BoardId=b1"));
    assertEquals("", relations("Actions", "OrganizationId=o1"));
  }
}

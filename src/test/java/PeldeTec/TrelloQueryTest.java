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
}

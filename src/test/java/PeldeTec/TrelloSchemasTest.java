/*
 * Checks TrelloSchemas, which serves bundled script files and a table list by schema name. Schema
 * and file names match regardless of case, and a file lookup returns the same String instance each
 * time. The default schema lists 40 files with upper-case extensions. An unknown schema answers
 * null, false or empty.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class TrelloSchemasTest {
  @Test
  void givesTheTrelloScriptsAndTables() throws Exception {
    TrelloSchemas schema = TrelloSchemas.getDefault();
    assertTrue(TrelloSchemas.isKnown("tReLlO"));
    assertFalse(TrelloSchemas.isKnown("Jira"));
    String actions = schema.getFile("actions.rsd");
    assertTrue(actions.startsWith("<rsb:script") && actions.contains("title=\"Actions\""));
    assertSame(actions, TrelloSchemas.forName("TRELLO").getFile("Actions.rsd"));
    String[] names = schema.getFileNames();
    assertEquals(40, names.length);
    assertEquals(29, Arrays.stream(names).filter(n -> n.endsWith(".RSD")).count());
    assertEquals(11, Arrays.stream(names).filter(n -> n.endsWith(".RSB")).count());
    // In each table row, index 0 is the kind and index 2 the name.
    String[] boards = schema.getTables().stream().filter(r -> r[2].equals("Boards")).findFirst().get();
    assertEquals("TABLE", boards[0]);
    assertEquals("boardId", boards[6]);
  }

  @Test
  void unknownSchemaIsEmpty() throws Exception {
    TrelloSchemas none = TrelloSchemas.forName("Jira");
    assertNull(none.getFile("Actions.rsd"));
    assertFalse(none.hasFile(""));
    assertEquals(0, none.getFileNames().length);
    assertTrue(none.getTables().isEmpty());
  }
}

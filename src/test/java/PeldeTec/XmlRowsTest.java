/*
 * Tests XML row reading and TableBuilder. XmlStreamBase parses an XmlSource, and its rowBuilder
 * turns each element at the row path into a map keyed by full path. Attributes appear as path@name
 * and nested elements as longer paths. Malformed XML fails with SchemaException.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.jupiter.api.Test;

class XmlRowsTest {
  /**
   * rowPath and maxRepeats are set before openStream, because rows are complete once it returns.
   */
  private static XmlStreamBase reader(String xml, String rowPath, int maxRepeats) throws Exception {
    XmlStreamBase stream = new XmlStreamBase(new XmlSource(new StringReader(xml)));
    stream.rowBuilder.setRowPath(rowPath);
    stream.maxRepeats = maxRepeats;
    return stream;
  }

  @Test
  void elementsAtTheRowPathBecomeRows() throws Exception {
    String xml = "<cards><card id=\"c1\"><name>One</name><label>red</label><label>blue</label></card>"
        + "<card id=\"c2\"><name>Two</name><due><date>2026-12-18</date></due></card></cards>";
    XmlStreamBase stream = reader(xml, "/cards/card", 1);
    stream.openStream();
    List<LinkedHashMap<String, String>> rows = stream.rowBuilder.getRows();
    assertEquals(2, rows.size());
    assertEquals("c1", rows.get(0).get("/cards/card@id"));
    assertEquals("One", rows.get(0).get("/cards/card/name"));
    // Repeated elements are joined with CRLF under the plain path; maxRepeats 1 adds an indexed
    // key for the first value only.
    assertEquals("red\r\nblue", rows.get(0).get("/cards/card/label"));
    assertEquals("red", rows.get(0).get("/cards/card/label[0]"));
    assertFalse(rows.get(0).containsKey("/cards/card/label[1]"));
    assertEquals("2026-12-18", rows.get(1).get("/cards/card/due/date"));
    // The three keys are @id, name and due/date, so nothing from row one carries over.
    assertEquals(3, rows.get(1).size());
  }

  @Test
  void rowsGoOutInBatchesAndErrorsAreKept() throws Exception {
    StringBuilder xml = new StringBuilder("<r>");
    for (int i = 0; i < 150; i++) xml.append("<i><v>").append(i).append("</v></i>");
    XmlStreamBase stream = reader(xml.append("</r>").toString(), "/r/i", 0);
    stream.openStream();
    assertEquals(150, stream.rowBuilder.getRows().size());
    assertEquals("149", stream.rowBuilder.getRows().get(149).get("/r/i/v"));
    // With maxRepeats 0, no [0] key is made.
    assertFalse(stream.rowBuilder.getRows().get(0).containsKey("/r/i/v[0]"));

    assertThrows(SchemaException.class, () -> reader("<r><i>", "/r/i", 0).openStream());
    assertThrows(RuntimeException.class, () -> stream.unsupportedElementMap(new java.util.Hashtable()));
  }

  @Test
  void tableBuilderFinishesTables() {
    TableBuilder builder = new TableBuilder();
    // This test has no assertion; it passes when building a second table after finishing the first
    // raises nothing.
    for (String table : new String[] {"first", "second"}) {
      builder.startTable(new PathEvent(table));
      builder.c(new PathEvent(table + "/row"));
      builder.addField(1, "Id", 8, "block", "receptacle", "the id", table, 0, 8, 1);
      builder.finishTable(new PathEvent(table));
    }
  }
}

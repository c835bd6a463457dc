/*
 * Tests the prepared-statement commands end to end over an in-memory H2 table. Each test writes a
 * client packet as spaced hex and runs it through PreparedStatementExecutor, SendLongDataHandler
 * or PrepareRequestExecutor. It then compares the bytes the result writes, again as hex, or the
 * rows H2 holds afterwards. A new handler is made for each call, but all of them share
 * session.statements, so long data and the parameter types of one execute carry into the next, and
 * the tests depend on that order of calls.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HexFormat;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** COM_STMT_EXECUTE, COM_STMT_SEND_LONG_DATA and a repeated COM_STMT_PREPARE against an H2 table, checked as the bytes a client reads. */
class PreparedStatementsTest {
  /**
   * Each test gets a new database: the unnamed H2 in-memory URL opens a private one per
   * connection, holding only the two rows inserted in setUp.
   */
  private Connection db;
  private ServerContext session;

  @BeforeEach
  void setUp() throws Exception {
    db = DriverManager.getConnection("jdbc:h2:mem:");
    db.createStatement().execute("CREATE TABLE t(id INT PRIMARY KEY, name VARCHAR(20));"
        + "INSERT INTO t VALUES (1, 'one'), (2, 'two')");
    // The session's own channel has no streams; tests that need a packet to be read build their
    // own channel with sending. Statement 1 takes one parameter and statement 2 takes two, as the
    // fourth argument says, and neither lists result columns.
    session = new ServerContext(new CommandChannel(null, null), db);
    session.statements.add(new PreparedStatementInfo(1, "PUBLIC", new SqlCommand("SELECT name FROM t WHERE id = ?", true), 1, new ColumnDescriptor[0]));
    session.statements.add(new PreparedStatementInfo(2, "PUBLIC", new SqlCommand("UPDATE t SET name = ? WHERE id = ?", false), 2, new ColumnDescriptor[0]));
  }

  static byte[] hex(String s) {
    // Spaces only group the bytes for the reader, so "17 01000000" and "1701000000" parse to the
    // same five bytes.
    return HexFormat.of().parseHex(s.replace(" ", ""));
  }

  static String sent(CommandResult r) throws Exception {
    PacketBuilder out = new PacketBuilder();
    r.write(out);
    // HexFormat.of() writes lowercase digits, so every expected string must be lowercase too.
    return HexFormat.of().formatHex(out.toByteArray());
  }

  Response execute(String packet) throws Exception {
    // A new executor works on the shared statement list, so values and types stored by one call
    // are seen by the next.
    return new PreparedStatementExecutor(session, session.channel, session.statements).execute(new Request(hex(packet)));
  }

  /** A channel from which the client's packet with this payload is read. */
  static CommandChannel sending(byte[] payload) throws Exception {
    ByteArrayOutputStream client = new ByteArrayOutputStream();
    // Packet header: one length byte, two zero length bytes and sequence 0, so a payload must be
    // shorter than 256 bytes for the byte cast to hold its length.
    client.write(new byte[] { (byte) payload.length, 0, 0, 0 });
    client.write(payload);
    return new CommandChannel(new ByteArrayInputStream(client.toByteArray()), null);
  }

  CommandResult longData(String packet) throws Exception {
    CommandChannel channel = sending(hex(packet));
    // The tests pass only payloads starting with 0x18, which read back as a LongDataPacket.
    return new SendLongDataHandler(session, channel, session.statements).sendLongData((LongDataPacket) channel.read());
  }

  String name(int id) throws Exception {
    ResultSet rs = db.createStatement().executeQuery("SELECT name FROM t WHERE id = " + id);
    // The id must have a row, because the result of next is not checked before the read.
    rs.next();
    return rs.getString(1);
  }

  @Test
  void executeSelectAnswersBinaryRows() throws Exception {
    // statement 1, no flags, 1 iteration, null bitmap 00, types bound: LONG; value 2
    String answer = sent(execute("17 01000000 00 01000000 00 01 0300 02000000"));
    // Definition of the single result column NAME of t, in the protocol's column-definition
    // layout; its length 0x14 = 20 comes from VARCHAR(20).
    String column = "03646566 06505542 4c4943 0154 0154 044e414d45 044e414d45 0c 2d00 14000000 fd 0000 00 0000";
    // Sequence numbers run from 1 to 5: the column count 1, the definition, an EOF, one binary row
    // (header 00, null bitmap 00, then the length-prefixed name of row 2), and an EOF.
    String expected = "010000 01 01" + "260000 02" + column + "050000 03 fe00000200"
        + "060000 04 00 00 0374776f" + "050000 05 fe00000200";
    assertEquals(expected.replace(" ", ""), answer);
  }

  @Test
  void longDataThenExecuteUpdateAnswersOk() throws Exception {
    // statement 2, parameter 0: chunks of 3 and 5 bytes
    assertEquals("070000 01 00 00 00 0200 0000".replace(" ", ""), sent(longData("18 02000000 0000 616263")));
    // The second chunk for the same parameter is appended to the first, so 3 + 5 = 8 bytes are
    // stored.
    longData("18 02000000 0000 6465666768");
    assertArrayEquals("abcdefgh".getBytes(), (byte[]) session.statements.find(2).parameterValues[0]);
    // parameter 0 VAR_STRING from long data, parameter 1 LONG 1
    String answer = sent(execute("17 02000000 00 01000000 00 01 fd00 0300 01000000"));
    // Affected rows is now 1, where the long-data answer carried 0.
    assertEquals("070000 01 00 01 00 0200 0000".replace(" ", ""), answer);
    assertEquals("abcdefgh", name(1));
    // a null bit: parameter 0 is NULL and takes no bytes
    session.statements.find(2).parameterValues[0] = null;
    // Null bitmap 01 sets bit 0, so after the types only the four bytes of id 2 follow.
    execute("17 02000000 00 01000000 01 01 fd00 0300 02000000");
    assertNull(name(2));
    // executed again without types: the types of the last execute read 'zzz' and 1
    execute("17 02000000 00 01000000 00 00 03 7a7a7a 01000000");
    assertEquals("zzz", name(1));
    // a BLOB parameter takes its long data as bytes
    session.statements.add(new PreparedStatementInfo(4, "PUBLIC", new SqlCommand("UPDATE t SET name = UTF8TOSTRING(?) WHERE id = ?", false), 2, new ColumnDescriptor[0]));
    longData("18 04000000 0000 616263");
    // Type fc is BLOB, so the stored bytes are bound as bytes and UTF8TOSTRING turns them back
    // into text for the VARCHAR column.
    execute("17 04000000 00 01000000 00 01 fc00 0300 02000000");
    assertEquals("abc", name(2));
  }

  @Test
  void timeParametersAreReadAsTheProtocolEncodesThem() throws Exception {
    // Statement 3 casts to TIME, so the H2 TIME value is stored in the name column and read back
    // as text.
    session.statements.add(new PreparedStatementInfo(3, "PUBLIC", new SqlCommand("UPDATE t SET name = CAST(? AS TIME) WHERE id = ?", false), 2, new ColumnDescriptor[0]));
    // parameter 0 TIME (length 8: positive, 0 days, 10:20:30), parameter 1 LONG 1
    execute("17 03000000 00 01000000 00 01 0b00 0300 08 00 00000000 0a 14 1e 01000000");
    assertEquals("10:20:30", name(1));
    // length 12: negative, 1 day, 2:03:04, 5 microseconds
    execute("17 02000000 00 01000000 00 01 0b00 0300 0c 01 01000000 02 03 04 05000000 02000000");
    // Statement 2 has no cast, so the value goes straight into the VARCHAR column; the hours are 1
    // day × 24 + 2 = 26, shown with a minus sign.
    assertEquals("-26:03:04.000005", name(2));
  }

  @Test
  void repeatedPrepareDropsValuesAndAnswersPrepareOk() throws Exception {
    String sql = "UPDATE t SET name = ? WHERE id = ? OR id = ?";
    // Statement 7 has three parameters, with a value of 5 stored at index 1 before the same SQL is
    // prepared again.
    session.statements.add(new PreparedStatementInfo(7, "PUBLIC", new SqlCommand(sql, false), 3, new ColumnDescriptor[0]));
    session.statements.find(7).parameterValues[1] = 5;
    // 0x16 is COM_STMT_PREPARE followed by the SQL text, which matches statement 7, so the answer
    // reuses id 7.
    CommandChannel channel = sending(("\u0016" + sql).getBytes());
    Request req = channel.read();
    String answer = sent(new PrepareRequestExecutor(session, channel, session.statements).execute(req));
    // All three stored values are dropped, including the 5 at index 1.
    assertArrayEquals(new Object[3], session.statements.find(7).parameterValues);
    // One parameter definition named ?, with %d filled in as its sequence number.
    String param = "180000 0%d 03646566 00 00 00 013f 013f 0c 3f00 00000000 fd 0000 00 0000";
    // The PREPARE_OK for statement 7 has 0 columns and 3 parameters, followed by the definitions
    // at sequences 2, 3 and 4 and an EOF at 5. With no columns, no column block or extra EOF comes
    // between them.
    String expected = "0c0000 01 00 07000000 0000 0300 00 0000" + String.format(param, 2) + String.format(param, 3)
        + String.format(param, 4) + "050000 05 fe00000200";
    assertEquals(expected.replace(" ", ""), answer);
  }

  @Test
  void unknownStatementsAndIgnoredLongData() throws Exception {
    // Statement 9 was never added, and execute, long data and a prepare of an unknown SQL text all
    // fail with this same message.
    RuntimeException e = assertThrows(RuntimeException.class, () -> execute("17 09000000 00 01000000"));
    assertEquals("No prepared SQL statement.", e.getMessage());
    e = assertThrows(RuntimeException.class, () -> longData("18 09000000 0000 61"));
    assertEquals("No prepared SQL statement.", e.getMessage());
    // A one-byte SQL text that matches no stored statement, set as the request of the channel
    // handed to the prepare executor.
    session.channel.request = new Request(hex("16 78"));
    e = assertThrows(RuntimeException.class,
        () -> new PrepareRequestExecutor(session, session.channel, session.statements).execute(session.channel.request));
    assertEquals("No prepared SQL statement.", e.getMessage());
    // parameter id 2 of a 2-parameter statement, and a packet without data: OK, nothing stored
    assertEquals("070000 01 00 00 00 0200 0000".replace(" ", ""), sent(longData("18 02000000 0200 61")));
    // The valid parameter ids are 0 and 1; id 1 is in range but this packet carries no data bytes,
    // so nothing is stored for it either.
    longData("18 02000000 0100");
    // Both slots are still null, as they were after setUp.
    assertArrayEquals(new Object[2], session.statements.find(2).parameterValues);
  }
}

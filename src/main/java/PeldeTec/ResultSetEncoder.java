/*
 * Writes a whole result set into a PacketBuilder in the MySQL result-set layout and returns the
 * builder's bytes. encode sets the order of the parts; text and binary each encode one value, and
 * binary falls back to text for type codes it does not handle.
 */
package PeldeTec;

import java.nio.charset.Charset;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.LocalDateTime;

/** Encodes a result set: column count, column definitions, EOF, the rows (text or binary protocol), EOF. */
public class ResultSetEncoder {
  /** Writes the result set into the buffer, closes the rows, and gives the buffer's bytes. */
  public static byte[] encode(PacketBuilder out, Charset charset, ColumnDescriptor[] columns, ExecutionResult rows, boolean binary) throws Exception {
    out.lenenc(columns.length).end();
    for (ColumnDescriptor c : columns) {
      c.write(out);
      out.end();
    }
    CommandResult.eof(out, 2);
    try {
      while (rows.rows.next()) {
        Object[] values = new Object[columns.length];
        // Null bitmap starting at bit 2: with 3 columns, (3+9)/8 = 1 byte and columns 0 to 2 use
        // bits 2 to 4, so column i sets bit i+2.
        byte[] nulls = new byte[(columns.length + 9) / 8];
        for (int i = 0; i < values.length; i++) {
          values[i] = rows.rows.getObject(i + 1);
          if (values[i] == null)
            nulls[(i + 2) / 8] |= 1 << ((i + 2) % 8);
        }
        // A binary row starts with a 0 byte and the bitmap, then skips null columns; a text row
        // writes every column.
        if (binary)
          out.fixed(0, 1).raw(nulls);
        for (int i = 0; i < values.length; i++) {
          if (binary && values[i] != null)
            binary(out, columns[i].type, values[i], charset);
          else if (!binary)
            text(out, values[i], charset);
        }
        out.end();
      }
    } finally {
      // The rows are closed even when reading or encoding throws, but the closing EOF is then
      // never written.
      rows.close();
    }
    CommandResult.eof(out, 2);
    return out.toByteArray();
  }

  private static void text(PacketBuilder out, Object v, Charset charset) throws SQLException {
    if (v instanceof Clob)
      v = ((Clob) v).getSubString(1, (int) ((Clob) v).length());
    else if (v instanceof Timestamp)
      v = v.toString().replaceFirst("\\.0$", "");
    // Null is the single byte 0xFB; a Boolean is written as the text 1 or 0.
    if (v == null)
      out.fixed(0xFB, 1);
    else
      out.text(v instanceof byte[] ? (byte[]) v : String.valueOf(v instanceof Boolean ? (Boolean) v ? 1 : 0 : v).getBytes(charset));
  }

  private static void binary(PacketBuilder out, int type, Object v, Charset charset) throws SQLException {
    // n feeds the integer widths: a Boolean gives 1 or 0, a Number its long value, anything else
    // 0.
    long n = v instanceof Boolean ? (Boolean) v ? 1 : 0 : v instanceof Number ? ((Number) v).longValue() : 0;
    switch (type) {
      case 1: out.fixed(n, 1); break;
      case 2: case 13: out.fixed(n, 2); break;
      case 3: case 9: out.fixed(n, 4); break;
      case 8: out.fixed(n, 8); break;
      case 4: out.fixed(Float.floatToIntBits(((Number) v).floatValue()), 4); break;
      case 5: out.fixed(Double.doubleToLongBits(((Number) v).doubleValue()), 8); break;
      // Length 11, then year, month, day, hour, minute, second and microseconds; a java.sql.Date
      // gives midnight.
      case 7: case 10: case 12: {
        LocalDateTime t = v instanceof java.sql.Date ? ((java.sql.Date) v).toLocalDate().atStartOfDay() : ((java.sql.Timestamp) v).toLocalDateTime();
        out.fixed(11, 1).fixed(t.getYear(), 2).fixed(t.getMonthValue(), 1).fixed(t.getDayOfMonth(), 1)
            .fixed(t.getHour(), 1).fixed(t.getMinute(), 1).fixed(t.getSecond(), 1).fixed(t.getNano() / 1000, 4);
        break;
      }
      case 11: {
        java.time.LocalTime t = ((Time) v).toLocalTime();
        // Length 8, sign 0 and days 0, then hours, minutes and seconds.
        out.fixed(8, 1).fixed(0, 1).fixed(0, 4).fixed(t.getHour(), 1).fixed(t.getMinute(), 1).fixed(t.getSecond(), 1);
        break;
      }
      default: text(out, v, charset);
    }
  }
}

/*
 * Runs SQL-style scalar functions through evaluate with one shared context and checks their
 * results, their handling of null, and their errors; it also checks the date range of the TOMORROW
 * filter. The context's defaultcolumnsize limits ReplicateFunction, and its boolean flag changes
 * IndexOfFunction's case matching, as the second context in indexOf shows.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.UnsupportedCharsetException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Map;
import org.junit.jupiter.api.Test;

class FunctionsTest {
  /**
   * With the true flag, IndexOfFunction matches case-sensitively; defaultcolumnsize 10 is the
   * limit quoted in ReplicateFunction's error.
   */
  private static final EvaluationContext CTX = new EvaluationContext(Map.of("defaultcolumnsize", 10), true);

  /** Evaluates the function as the query engine does. */
  private static Object eval(FunctionBase f, Object... args) throws Exception {
    return f.evaluate(CTX, args);
  }

  @Test
  void rtrim() throws Exception {
    assertEquals("ab", eval(new RtrimFunction(), "ab  "));
    // Only trailing spaces are removed: the tab before them and the leading spaces stay.
    assertEquals("  a b \t", eval(new RtrimFunction(), "  a b \t  "));
    assertThrows(SchemaException.class, () -> eval(new RtrimFunction(), "a", "b"));
  }

  @Test
  void rightAndLeft() throws Exception {
    assertEquals("lo", eval(new RightFunction(), "hello", 2));
    // A count larger than the length returns the whole string.
    assertEquals("abc", eval(new RightFunction(), "abc", 5));
    assertEquals("", eval(new RightFunction(), "abc", 0));
    assertNull(eval(new RightFunction(), null, 2));
    assertThrows(SchemaException.class, () -> eval(new RightFunction(), "abc", -1));

    assertEquals("he", eval(new LeftFunction(), "hello", 2));
    // A count given as the string "5" is accepted, and a null count gives null.
    assertEquals("abc", eval(new LeftFunction(), "abc", "5"));
    assertNull(eval(new LeftFunction(), "abc", null));
    assertThrows(SchemaException.class, () -> eval(new LeftFunction(), "abc", -1));
  }

  @Test
  void unicode() throws Exception {
    assertEquals(65, eval(new UnicodeFunction(), "A"));
    // Only the first character's code is returned, 233 for é; null text gives 0 rather than null.
    assertEquals(233, eval(new UnicodeFunction(), "éa"));
    assertEquals(0, eval(new UnicodeFunction(), (Object) null));
    assertThrows(SchemaException.class, () -> eval(new UnicodeFunction()));
  }

  @Test
  void textEncode() throws Exception {
    assertArrayEquals(new byte[] { 'h', (byte) 0xC3, (byte) 0xA9 }, (byte[]) eval(new TextEncodeFunction(), "hé", "UTF-8"));
    // The charset may also be passed as a char array, and null text gives an empty byte array.
    assertArrayEquals(new byte[] { 'h', (byte) 0xE9 }, (byte[]) eval(new TextEncodeFunction(), "hé", "ISO-8859-1".toCharArray()));
    assertArrayEquals(new byte[0], (byte[]) eval(new TextEncodeFunction(), null, "UTF-8"));
  }

  @Test
  void textEncodeErrors() {
    for (Object[] args : new Object[][] { { 5, "UTF-8" }, { "hé", 5 } }) {
      RuntimeException e = assertThrows(RuntimeException.class, () -> eval(new TextEncodeFunction(), args));
      // Non-string text or a non-string charset fails with a RuntimeException whose DataException
      // cause carries the code checked here.
      assertEquals(327684, ((DataException) e.getCause()).getCode());
    }
    // An unknown charset name propagates as UnsupportedCharsetException without a wrapper.
    assertThrows(UnsupportedCharsetException.class, () -> eval(new TextEncodeFunction(), "hé", "no-such-charset"));
  }

  @Test
  void regexpReplace() throws Exception {
    RegexReplaceFunction f = new RegexReplaceFunction();
    assertEquals("aXcaXc", eval(f, "abcabc", "b", "X"));
    // Without a replacement, matches are deleted.
    assertEquals("acac", eval(f, "abcabc", "b"));
    // The fourth argument is a 1-based start position: starting at 3 skips the b at position 2 and
    // replaces only the b at position 5.
    assertEquals("abcaXc", eval(f, "abcabc", "b", "X", 3));
    // The fifth argument selects the occurrence, so 2 replaces only the second match; 0 replaces
    // them all.
    assertEquals("abcaXc", eval(f, "abcabc", "b", "X", 1, 2));
    // The flag i matches case-insensitively and c case-sensitively.
    assertEquals("-B-b", eval(f, "ABab", "a", "-", 1, 0, "i"));
    assertEquals("AB-b", eval(f, "ABab", "a", "-", 1, 0, "c"));
    // \2 and \1 are group references, while a $ in the replacement is kept literally.
    assertEquals("smith $john", eval(f, "john smith", "(\\w+) (\\w+)", "\\2 $\\1"));
    // A start of 4, one past the length of "abc", leaves the text unchanged; 5 and 0 throw.
    assertEquals("abc", eval(f, "abc", "b", "X", 4));
    assertNull(eval(f, "", "b"));
  }

  @Test
  void regexpReplaceErrors() {
    RegexReplaceFunction f = new RegexReplaceFunction();
    assertThrows(SchemaException.class, () -> eval(f, "abc", "b", "X", 5));
    assertThrows(SchemaException.class, () -> eval(f, "abc", "b", "X", 0));
    SchemaException e = assertThrows(SchemaException.class, () -> eval(f, "abc", "b", "X", 1, 0, "iz"));
    assertTrue(e.getMessage().contains("'z'"), e.getMessage());
  }

  @Test
  void replicate() throws Exception {
    assertEquals("ababab", eval(new ReplicateFunction(), "ab", 3));
    assertEquals("aaaaaaaaaa", eval(new ReplicateFunction(), "a", 10));
    // A count of 0 gives null, and null text gives an empty string.
    assertNull(eval(new ReplicateFunction(), "ab", 0));
    assertEquals("", eval(new ReplicateFunction(), null, 3));
    SchemaException e = assertThrows(SchemaException.class, () -> eval(new ReplicateFunction(), "ab", 11));
    // The message quotes both the requested 11 and the limit 10.
    assertTrue(e.getMessage().contains("(11)") && e.getMessage().contains("(10)"), e.getMessage());
  }

  @Test
  void indexOf() throws Exception {
    EvaluationContext blind = new EvaluationContext(Map.of(), false);
    IndexOfFunction f = new IndexOfFunction();
    assertEquals(6, eval(f, "Hello hello", "hello"));
    // Under the false flag, "hello" matches "Hello" at 0, and a third argument of 1 moves the
    // search past it to 6.
    assertEquals(0, f.evaluate(blind, new Object[] { "Hello hello", "hello" }));
    assertEquals(6, f.evaluate(blind, new Object[] { "Hello hello", "HELLO", 1 }));
    // A start beyond the text gives -1 when nothing is found, while null text gives null.
    assertEquals(-1, eval(f, "Hello", "l", 50));
    assertEquals(2, eval(f, "Hello", "l", -3));
    assertNull(eval(f, null, "l"));
  }

  @Test
  void reverse() throws Exception {
    assertEquals("cba", eval(new ReverseFunction(), "abc"));
    // The surrogate pair of the emoji keeps its order instead of being reversed.
    assertEquals("b\uD83D\uDE00a", eval(new ReverseFunction(), "a\uD83D\uDE00b"));
    assertNull(eval(new ReverseFunction(), (Object) null));
  }

  /** The figures are MySQL's (its manual: TO_DAYS(950501) = 728779, TO_DAYS('2007-10-07') = 733321). */
  @Test
  void toDays() throws Exception {
    ToDaysFunction f = new ToDaysFunction();
    // The first Gregorian day, 1582-10-15, gives 578101, and any time part is ignored.
    assertEquals(578101, eval(f, "1582-10-15"));
    assertEquals(728779, eval(f, "1995-05-01"));
    assertEquals(733321, eval(f, "2007-10-07 23:59:59"));
    assertEquals(733321, eval(f, java.sql.Date.valueOf("2007-10-07")));
    // Unparseable or impossible dates, and non-date values, give null.
    assertNull(eval(f, "not a date"));
    assertNull(eval(f, "2019-02-30"));
    assertNull(eval(f, 42));
    // A date before 1582-10-15 throws.
    assertThrows(SchemaException.class, () -> eval(f, "1582-10-14"));
  }

  @Test
  void tomorrow() {
    TomorrowDateFilter f = new TomorrowDateFilter(CTX);
    LocalDate tomorrow = LocalDate.now().plusDays(1);
    assertEquals("TOMORROW", f.getKeyword());
    // The lower bound is the start of tomorrow and the upper bound the start of the day after,
    // both typed DATETIME.
    assertEquals(ValueType.DATETIME, f.getLowerBound().getType());
    assertEquals(Timestamp.valueOf(tomorrow.atStartOfDay()), f.getLowerBound().getValue());
    assertEquals(ValueType.DATETIME, f.getUpperBound().getType());
    assertEquals(Timestamp.valueOf(tomorrow.plusDays(1).atStartOfDay()), f.getUpperBound().getValue());
  }
}

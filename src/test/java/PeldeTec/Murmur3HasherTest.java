/*
 * Checks Murmur3Hasher against Commons Codec's MurmurHash3 for the 128-bit digest of UTF-8 text,
 * whether fed whole or in pieces, and for the seeded 32-bit hash. It also checks that TextEncoder
 * holds back half of a surrogate pair until the next write supplies the other half.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import org.apache.commons.codec.digest.MurmurHash3;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class Murmur3HasherTest {
  /** Commons Codec's MurmurHash3 x64 128 with the hasher's seed, both halves as decimal text. */
  private static String reference(String text) {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    // Casting the long literal to int keeps its low 32 bits as the seed.
    long[] hash = MurmurHash3.hash128x64(bytes, 0, bytes.length, (int) 3782874213L);
    // The two signed halves are concatenated as decimal text with no separator.
    return "" + hash[0] + hash[1];
  }

  @Test
  void digestMatchesMurmur3x64() throws Exception {
    // Lengths 0, tails of 1..15 bytes, whole blocks and non-ASCII text.
    for (String text : new String[] {"", "a", "hello", "The quick brown fox", "0123456789abcdef", "héllo wörld, 31 bytes long!!"}) {
      Murmur3Hasher hasher = new Murmur3Hasher();
      hasher.putString(text);
      assertEquals(reference(text), hasher.digest(), text);
    }
  }

  @Test
  void textInPiecesDigestsAsAtOnce() throws Exception {
    for (String[] pieces : new String[][] {{"The quick brown fox ", "jumps over the lazy dog"}, {"a", "b", "c"}}) {
      Murmur3Hasher hasher = new Murmur3Hasher();
      for (String piece : pieces) {
        hasher.putString(piece);
      }
      // Feeding the text in pieces must give the same digest as hashing the joined text.
      assertEquals(reference(String.join("", pieces)), hasher.digest());
    }
  }

  @Test
  void hash32MatchesMurmur3x86() {
    for (String text : new String[] {"", "abc", "abcd", "hello world"}) {
      // These strings are ASCII, so the default charset gives the same bytes as UTF-8.
      byte[] bytes = text.getBytes();
      assertEquals(MurmurHash3.hash32x86(bytes, 0, bytes.length, 42), new Murmur3Hasher().hash32(text, 42), text);
    }
  }

  @Test
  void encoderHandsOnBytesAndHoldsASplitCharacter() throws Exception {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    TextEncoder encoder = new TextEncoder("UTF-8", (buf, start, len) -> out.write(buf, start, len));
    String emoji = "\uD83D\uDE00";
    // The first write ends with a lone high surrogate, which the encoder must hold back until the
    // low surrogate arrives; flush then writes out what remains.
    encoder.write("é" + emoji.charAt(0));
    encoder.write(emoji.substring(1));
    encoder.flush();
    assertArrayEquals(("é" + emoji).getBytes(StandardCharsets.UTF_8), out.toByteArray());
  }
}

/*
 * Tests ProtocolFrame, RecordBase and RecordHeader against the proton-j AMQP codec. Frames are
 * built, written to bytes and parsed back from a ReceiveBuffer, which checks the header bytes,
 * input cut short, the class made for each performative code, the extended header and its size
 * limit. A detach carrying an error is also checked byte for byte against proton-j's own encoding,
 * in both directions. The shared decoder and encoder get every AMQP type registered in an instance
 * initializer before any test uses them.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import org.apache.qpid.proton.amqp.Symbol;
import org.apache.qpid.proton.amqp.UnsignedInteger;
import org.apache.qpid.proton.amqp.transport.Detach;
import org.apache.qpid.proton.amqp.transport.ErrorCondition;
import org.apache.qpid.proton.codec.AMQPDefinedTypes;
import org.apache.qpid.proton.codec.DecoderImpl;
import org.apache.qpid.proton.codec.EncoderImpl;
import org.junit.jupiter.api.Test;

class AmqpTest {
   /**
    * The encoder is built on this decoder, so one registration serves both encoding the reference
    * bytes and decoding the record's bytes.
    */
   final DecoderImpl decoder = new DecoderImpl();
   final EncoderImpl encoder = new EncoderImpl(decoder);
   {
      // Runs after the field initializers, so both codec objects exist here; the registration lets
      // proton-j write a Detach and read one back as a Detach.
      AMQPDefinedTypes.registerAllTypes(decoder, encoder);
   }

   /**
    * Encodes with proton-j into a 1024-byte buffer; after writeObject the position is the encoded
    * length, so copyOf keeps only the bytes written.
    */
   byte[] proton(Object o) {
      ByteBuffer b = ByteBuffer.allocate(1024);
      encoder.setByteBuffer(b);
      encoder.writeObject(o);
      return Arrays.copyOf(b.array(), b.position());
   }

   /**
    * The channel number goes in through setPacketType; a null payload is allowed, as the open
    * frame below shows.
    */
   static byte[] frame(int channel, RecordBase performative, byte[] payload) throws ComponentException {
      ProtocolFrame f = new ProtocolFrame();
      f.setPacketType(channel);
      f.setEnvelope(performative);
      f.setPayload(payload);
      return f.getBytes();
   }

   /**
    * copyOf gives a new array of the total length that starts with a, and arraycopy fills the rest
    * with b.
    */
   static byte[] concat(byte[] a, byte[] b) {
      byte[] r = Arrays.copyOf(a, a.length + b.length);
      System.arraycopy(b, 0, r, a.length, b.length);
      return r;
   }

   @Test
   void framesWrittenAndReadBack() throws Exception {
      RecordHeader detach = new RecordHeader();
      detach.setHandle(7);
      detach.setClosed(true);
      byte[] one = frame(3, detach, "hi".getBytes());
      // In AMQP framing, the four-byte size covers the whole frame and sits in the low byte only
      // while the frame is under 256 bytes. The data offset 2 counts four-byte words, so the
      // header is 8 bytes, and the last two bytes are the channel, 3.
      assertArrayEquals(new byte[] { 0, 0, 0, (byte) one.length, 2, 0, 0, 3 }, Arrays.copyOf(one, 8));
      RecordBase open = new RecordBase();
      open.setType(open.typeOf(0x10));
      open.setFlags(192);
      // The second frame uses performative code 0x10 and no payload; it parses back with a
      // zero-length payload.
      byte[] two = frame(4, open, null);

      // A frame one byte shorter than its declared size parses to null, not to an exception.
      assertNull(ProtocolFrame.parse(new ReceiveBuffer(Arrays.copyOf(one, one.length - 1))));
      // With only seven of the eight header bytes, parse also gives null and keeps all seven bytes
      // for a later call.
      ReceiveBuffer partial = new ReceiveBuffer(Arrays.copyOf(one, 7));
      assertNull(ProtocolFrame.parse(partial));
      assertEquals(7, partial.size());

      // With two frames back to back, each parse takes exactly one frame, so only the second
      // frame's bytes remain after the first.
      ReceiveBuffer in = new ReceiveBuffer(concat(one, two));
      ProtocolFrame first = ProtocolFrame.parse(in);
      assertEquals(two.length, in.size());
      assertEquals(3, first.getPacketType());
      assertArrayEquals("hi".getBytes(), first.getPayload());
      assertTrue(first.getEnvelope() instanceof RecordHeader);
      // The envelope id is the performative code: 22, which is 0x16, the code mapped to
      // RecordHeader below.
      assertEquals(22, first.getEnvelopeId());
      assertEquals(7, ((RecordHeader) first.getEnvelope()).getHandle());
      // Field 1 holds the closed value, set true on the detach before framing.
      assertTrue(first.getEnvelope().isFlagSet(1));
      ProtocolFrame second = ProtocolFrame.parse(in);
      assertEquals(4, second.getPacketType());
      assertEquals(0, second.getPayload().length);
      assertEquals(0, in.size());
      // On an empty buffer, parse returns null.
      assertNull(ProtocolFrame.parse(in));
   }

   @Test
   void performativeComesBackAsItsClass() throws Exception {
      // Maps each performative code to the class parse must build for it; for 0x1d the expected
      // class is RecordBase itself.
      Map<Long, Class<?>> kinds = Map.ofEntries(Map.entry(0x10L, AmqpOpen.class), Map.entry(0x11L, AmqpBegin.class),
            Map.entry(0x12L, AmqpAttach.class), Map.entry(0x13L, AmqpFlow.class), Map.entry(0x14L, AmqpTransfer.class),
            Map.entry(0x15L, AmqpDisposition.class), Map.entry(0x16L, RecordHeader.class), Map.entry(0x17L, AmqpEnd.class),
            Map.entry(0x18L, AmqpClose.class), Map.entry(0x40L, AmqpSaslMechanisms.class), Map.entry(0x41L, AmqpSaslInit.class),
            Map.entry(0x44L, AmqpSaslOutcome.class), Map.entry(0x1dL, RecordBase.class));
      for (Map.Entry<Long, Class<?>> k : kinds.entrySet()) {
         RecordBase p = new RecordBase();
         p.setType(p.typeOf(k.getKey()));
         p.setFlags(192);
         // Every record gets field 1 set to an encoded false, so isFlagSet(1) must read false
         // whatever class comes back.
         p.setField(p.encodeBoolean(false), 1);
         ProtocolFrame f = ProtocolFrame.parse(new ReceiveBuffer(frame(0, p, null)));
         assertEquals(k.getValue(), f.getEnvelope().getClass());
         assertEquals(k.getKey(), f.getEnvelopeId());
         assertFalse(f.getEnvelope().isFlagSet(1));
      }
   }

   @Test
   void extendedHeaderKeptAndLimited() throws Exception {
      byte[] body = new RecordHeader().encode();
      // An empty RecordHeader's encoding follows a 12-byte header: data offset 3 gives 3 × 4 = 12
      // bytes, type byte 1, channel 5, and 9, 8, 7, 6 as the extended header.
      byte[] bytes = concat(new byte[] { 0, 0, 0, (byte) (12 + body.length), 3, 1, 0, 5, 9, 8, 7, 6 }, body);
      ProtocolFrame f = ProtocolFrame.parse(new ReceiveBuffer(bytes));
      assertEquals(5, f.getPacketType());
      // getBytes reproduces the input exactly, so the type byte and the extended header both
      // survive the round trip.
      assertArrayEquals(bytes, f.getBytes());

      Field ext = ProtocolFrame.class.getDeclaredField("extendedHeader");
      ext.setAccessible(true);
      // Reflection puts in a 1020-byte extended header. With the 8 fixed bytes that makes 1028
      // bytes, or 257 four-byte words, more than the 255 one offset byte can count, and getBytes
      // must fail with code 601.
      ext.set(f, new byte[1020]);
      assertEquals(601, assertThrows(ComponentException.class, f::getBytes).getCode());
   }

   @Test
   void detachAndErrorMatchProtonJ() throws Exception {
      Detach d = new Detach();
      d.setHandle(UnsignedInteger.valueOf(300));
      d.setClosed(true);
      ErrorCondition error = new ErrorCondition(Symbol.valueOf("amqp:not-found"), "gone");
      error.setInfo(Map.of(Symbol.valueOf("why"), "test"));
      d.setError(error);
      // proton-j encodes a Detach with handle 300, closed set, and an error with a condition, a
      // description and an info map; ref holds those reference bytes.
      byte[] ref = proton(d);

      // The reference body is framed by hand on channel 1 and parsed; the RecordHeader must expose
      // every field and re-encode to exactly ref.
      ProtocolFrame f = ProtocolFrame.parse(new ReceiveBuffer(concat(new byte[] { 0, 0, 0, (byte) (8 + ref.length), 2, 0, 0, 1 }, ref)));
      RecordHeader h = (RecordHeader) f.getEnvelope();
      assertEquals(300, h.getHandle());
      assertTrue(h.isFlagSet(1));
      // getError gives the error as a LabeledItem, with the condition as its label, the
      // description, and the info map whose symbol keys come back as strings.
      LabeledItem e = h.getError();
      assertEquals("amqp:not-found", e.getLabel());
      assertEquals("gone", e.getDescription());
      assertEquals(Map.of("why", "test"), e.getProperties());
      assertArrayEquals(ref, h.encode());

      RecordHeader mine = new RecordHeader();
      mine.setHandle(300);
      mine.setClosed(true);
      LabeledItem item = new LabeledItem("amqp:not-found", "gone");
      // In the other direction, the error goes into field 2 as an AmqpValue around the
      // LabeledItem's encoding. Clearing the info map on the shared ErrorCondition makes proton(d)
      // encode without it, matching the LabeledItem, which has none.
      mine.setField(new AmqpValue(0, item, item.encode()), 2);
      error.setInfo(null);
      assertArrayEquals(proton(d), mine.encode());
      // proton-j then decodes the record's bytes back into a Detach with the same handle, closed
      // flag, condition and description.
      decoder.setByteBuffer(ByteBuffer.wrap(mine.encode()));
      Detach back = (Detach) decoder.readObject();
      assertEquals(UnsignedInteger.valueOf(300), back.getHandle());
      assertTrue(back.getClosed());
      assertEquals(Symbol.valueOf("amqp:not-found"), back.getError().getCondition());
      assertEquals("gone", back.getError().getDescription());

      // wrap gives null for an empty RecordBase.
      assertNull(LabeledItem.wrap(new RecordBase()));
   }
}

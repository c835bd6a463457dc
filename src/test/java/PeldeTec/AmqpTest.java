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
   final DecoderImpl decoder = new DecoderImpl();
   final EncoderImpl encoder = new EncoderImpl(decoder);
   {
      AMQPDefinedTypes.registerAllTypes(decoder, encoder);
   }

   byte[] proton(Object o) {
      ByteBuffer b = ByteBuffer.allocate(1024);
      encoder.setByteBuffer(b);
      encoder.writeObject(o);
      return Arrays.copyOf(b.array(), b.position());
   }

   static byte[] frame(int channel, ul performative, byte[] payload) throws ComponentException {
      ProtocolFrame f = new ProtocolFrame();
      f.b(channel);
      f.a(performative);
      f.a(payload);
      return f.f();
   }

   static byte[] concat(byte[] a, byte[] b) {
      byte[] r = Arrays.copyOf(a, a.length + b.length);
      System.arraycopy(b, 0, r, a.length, b.length);
      return r;
   }

   @Test
   void framesWrittenAndReadBack() throws Exception {
      RecordHeader detach = new RecordHeader();
      detach.writeLong(7);
      detach.writeFlag(true);
      byte[] one = frame(3, detach, "hi".getBytes());
      assertArrayEquals(new byte[] { 0, 0, 0, (byte) one.length, 2, 0, 0, 3 }, Arrays.copyOf(one, 8));
      ul open = new ul();
      open.b(open.i(0x10));
      open.e(192);
      byte[] two = frame(4, open, null);

      assertNull(ProtocolFrame.a(new bma(Arrays.copyOf(one, one.length - 1))));
      bma partial = new bma(Arrays.copyOf(one, 7));
      assertNull(ProtocolFrame.a(partial));
      assertEquals(7, partial.d());

      bma in = new bma(concat(one, two));
      ProtocolFrame first = ProtocolFrame.a(in);
      assertEquals(two.length, in.d());
      assertEquals(3, first.a());
      assertArrayEquals("hi".getBytes(), first.b());
      assertTrue(first.c() instanceof kl);
      assertEquals(22, first.d());
      assertEquals(7, ((RecordHeader) first.c()).readLong());
      assertTrue(first.c().isFlagSet(1));
      ProtocolFrame second = ProtocolFrame.a(in);
      assertEquals(4, second.a());
      assertEquals(0, second.b().length);
      assertEquals(0, in.d());
      assertNull(ProtocolFrame.a(in));
   }

   @Test
   void performativeComesBackAsItsClass() throws Exception {
      Map<Long, Class<?>> kinds = Map.ofEntries(Map.entry(0x10L, vl.class), Map.entry(0x11L, il.class),
            Map.entry(0x12L, hl.class), Map.entry(0x13L, pl.class), Map.entry(0x14L, ck.class),
            Map.entry(0x15L, ll.class), Map.entry(0x16L, kl.class), Map.entry(0x17L, ml.class),
            Map.entry(0x18L, jl.class), Map.entry(0x40L, eea.class), Map.entry(0x41L, cca.class),
            Map.entry(0x44L, fea.class), Map.entry(0x1dL, ul.class));
      for (Map.Entry<Long, Class<?>> k : kinds.entrySet()) {
         ul p = new ul();
         p.b(p.i(k.getKey()));
         p.e(192);
         p.a(p.e(false), 1);
         ProtocolFrame f = ProtocolFrame.a(new bma(frame(0, p, null)));
         assertEquals(k.getValue(), f.c().getClass());
         assertEquals(k.getKey(), f.d());
         assertFalse(f.c().isFlagSet(1));
      }
   }

   @Test
   void extendedHeaderKeptAndLimited() throws Exception {
      byte[] body = new RecordHeader().a();
      byte[] bytes = concat(new byte[] { 0, 0, 0, (byte) (12 + body.length), 3, 1, 0, 5, 9, 8, 7, 6 }, body);
      ProtocolFrame f = ProtocolFrame.a(new bma(bytes));
      assertEquals(5, f.a());
      assertArrayEquals(bytes, f.f());

      Field ext = ProtocolFrame.class.getDeclaredField("extendedHeader");
      ext.setAccessible(true);
      ext.set(f, new byte[1020]);
      assertEquals(601, assertThrows(ComponentException.class, f::f).getCode());
   }

   @Test
   void detachAndErrorMatchProtonJ() throws Exception {
      Detach d = new Detach();
      d.setHandle(UnsignedInteger.valueOf(300));
      d.setClosed(true);
      ErrorCondition error = new ErrorCondition(Symbol.valueOf("amqp:not-found"), "gone");
      error.setInfo(Map.of(Symbol.valueOf("why"), "test"));
      d.setError(error);
      byte[] ref = proton(d);

      ProtocolFrame f = ProtocolFrame.a(new bma(concat(new byte[] { 0, 0, 0, (byte) (8 + ref.length), 2, 0, 0, 1 }, ref)));
      RecordHeader h = (RecordHeader) f.c();
      assertEquals(300, h.readLong());
      assertTrue(h.isFlagSet(1));
      nl e = h.readTimestamp();
      assertEquals("amqp:not-found", e.getLabel());
      assertEquals("gone", e.getDescription());
      assertEquals(Map.of("why", "test"), e.getProperties());
      assertArrayEquals(ref, h.a());

      RecordHeader mine = new RecordHeader();
      mine.writeLong(300);
      mine.writeFlag(true);
      LabeledItem item = new LabeledItem("amqp:not-found", "gone");
      mine.a(new AmqpValue(0, item, item.encode()), 2);
      error.setInfo(null);
      assertArrayEquals(proton(d), mine.a());
      decoder.setByteBuffer(ByteBuffer.wrap(mine.a()));
      Detach back = (Detach) decoder.readObject();
      assertEquals(UnsignedInteger.valueOf(300), back.getHandle());
      assertTrue(back.getClosed());
      assertEquals(Symbol.valueOf("amqp:not-found"), back.getError().getCondition());
      assertEquals("gone", back.getError().getDescription());

      assertNull(LabeledItem.wrap(new RecordBase()));
   }
}

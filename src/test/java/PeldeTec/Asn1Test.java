/*
 * Tests the DER item classes against real and hand-built encodings. The to-be-signed part of a
 * certificate made by keytool is decoded field by field and re-encoded byte for byte, and a
 * truncated copy shows how far decoding gets. A record with two optional elements round-trips in
 * all four presence combinations. RawBytesElement and BaseEncoder write decoded bytes back
 * unchanged, Latin1StringRecord reads nested text and gives empty text for malformed input, and
 * UnsafeByteAccess is checked against ByteUtil's byte order.
 */
package PeldeTec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Asn1Test {
   /**
    * Serializes any item through writeTo into a ByteOutput and returns the bytes written.
    */
   static byte[] bytes(DerItem item) throws Exception {
      ByteOutput out = new ByteOutput();
      item.writeTo(out);
      return out.toByteArray();
   }

   @Test
   void tbsCertificateOfAKeytoolCertificate(@TempDir Path dir) throws Exception {
      String store = dir.resolve("ks.p12").toString();
      // Runs the JDK's keytool to make an EC key pair with a self-signed certificate in a PKCS12
      // store under the temporary directory.
      Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "k", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=Part K, O=Test",
            "-validity", "2", "-keystore", store, "-storetype", "PKCS12", "-storepass", "changeit")
            .redirectErrorStream(true).start();
      // If keytool exits non-zero, the failure message carries its merged output and error text.
      assertEquals(0, p.waitFor(), new String(p.getInputStream().readAllBytes()));
      KeyStore ks = KeyStore.getInstance("PKCS12");
      try (FileInputStream in = new FileInputStream(store)) {
         ks.load(in, "changeit".toCharArray());
      }
      X509Certificate cert = (X509Certificate) ks.getCertificate("k");
      // getTBSCertificate gives the DER of the certificate without its signature, and decode must
      // consume all of it.
      byte[] der = cert.getTBSCertificate();

      DerSequenceBase tbs = new DerSequenceBase();
      // decode returns the index just past the sequence; starting at 0, that equals the full
      // length.
      assertEquals(der.length, tbs.decode(der, 0));
      assertTrue(tbs.decoded);
      assertTrue(tbs.versionField.present);
      // The explicit version field holds INTEGER 2, the value X.509 uses for version 3.
      assertArrayEquals(new byte[] { 2 }, tbs.versionField.inner.value);
      assertArrayEquals(cert.getSerialNumber().toByteArray(), tbs.serialField.value);
      // The names and the public key re-encode to the bytes the JDK gives, so each keeps its full
      // DER, tag and length included.
      assertArrayEquals(cert.getIssuerX500Principal().getEncoded(), bytes(tbs.issuerField));
      assertArrayEquals(cert.getSubjectX500Principal().getEncoded(), bytes(tbs.subjectField));
      assertArrayEquals(cert.getPublicKey().getEncoded(), bytes(tbs.subjectPublicKeyField));
      assertTrue(tbs.signatureField.decoded && tbs.validityField.decoded);
      // The certificate has no unique ids but does have extensions, so both an absent and a
      // present optional field are covered.
      assertFalse(tbs.issuerUniqueIdField.isPresent() || tbs.subjectUniqueIdField.isPresent());
      assertTrue(tbs.extensionsField.isPresent() && tbs.extensionsField.decoded);
      assertArrayEquals(der, bytes(tbs));

      // input cut inside the subject name: the fields before it decode, it and the rest do not
      int cut = der.length - bytes(tbs.extensionsField).length - bytes(tbs.subjectPublicKeyField).length - 3;
      // cut is the full length minus the extensions, the key and 3 more bytes, so the subject
      // name, which comes just before them, loses its last three bytes.
      DerSequenceBase part = new DerSequenceBase();
      part.decode(Arrays.copyOf(der, cut), 0);
      // Fields before the cut keep decoded true, while the subject, the key and the whole sequence
      // stay false, so the decoded flags show how far decoding got.
      assertTrue(part.serialField.decoded && part.signatureField.decoded && part.issuerField.decoded
            && part.validityField.decoded);
      assertFalse(part.subjectField.decoded || part.subjectPublicKeyField.decoded || part.decoded);
   }

   @Test
   void optionalElementsFoundByPeekingTheNextTag() throws Exception {
      // The two low bits of options choose which optional elements are present: 0 neither, 1
      // optionA, 2 optionB, 3 both.
      for (int options = 0; options < 4; options++) {
         OptionalFlagRecord r = new OptionalFlagRecord();
         r.first.tag = 2;
         r.first.value = new byte[] { 5 };
         r.second.tag = 4;
         r.second.value = "ab".getBytes();
         r.third.tag = 12;
         r.third.value = "x".getBytes();
         r.middle.value = new byte[] { 1, 1, 0 };
         r.optionA.setPresent((options & 1) != 0);
         r.optionA.value = new byte[] { 7 };
         r.optionB.setPresent((options & 2) != 0);
         r.optionB.value = new byte[] { 8, 9 };
         Asn1Writer w = new Asn1Writer();
         r.encode(w);
         byte[] encoded = w.toByteArray();

         OptionalFlagRecord back = new OptionalFlagRecord();
         // Decoding must recover each presence flag from the bytes alone, and then place third and
         // middle correctly and re-encode to identical bytes.
         assertEquals(encoded.length, back.decode(encoded, 0));
         assertTrue(back.valid);
         assertEquals(r.optionA.isPresent(), back.optionA.isPresent());
         assertEquals(r.optionB.isPresent(), back.optionB.isPresent());
         assertEquals(12, back.third.tag);
         assertArrayEquals(r.middle.value, back.middle.value);
         if (back.optionA.isPresent())
            assertArrayEquals(new byte[] { 7 }, back.optionA.value);
         if (back.optionB.isPresent())
            assertArrayEquals(new byte[] { 8, 9 }, back.optionB.value);
         Asn1Writer again = new Asn1Writer();
         back.encode(again);
         assertArrayEquals(encoded, again.toByteArray());
      }
   }

   @Test
   void rawBytesAndBaseEncoder() throws Exception {
      byte[] contents = new byte[200];
      contents[0] = 2;
      // A SEQUENCE (0x30) with a long-form length: 0x81 says one length byte follows, 200, so 3 +
      // 200 = 203 bytes.
      byte[] der = new byte[203];
      der[0] = 0x30;
      der[1] = (byte) 0x81;
      der[2] = (byte) 200;
      System.arraycopy(contents, 0, der, 3, 200);

      RawBytesElement raw = new RawBytesElement();
      assertEquals(der.length, raw.decode(der, 0));
      // Setting value after a decode does not change the output: writeTo still emits the 203
      // decoded bytes.
      raw.value = new byte[] { 9 };
      EncodingStream s = new EncodingStream();
      raw.writeTo(s);
      assertArrayEquals(der, s.toByteArray());

      RawBytesElement fresh = new RawBytesElement();
      fresh.value = new byte[] { 9 };
      EncodingStream t = new EncodingStream();
      fresh.writeTo(t);
      // An element that decoded nothing writes its value under tag 0x30 with a short-form length,
      // giving 0x30, 1, 9.
      assertArrayEquals(new byte[] { 0x30, 1, 9 }, t.toByteArray());

      BaseEncoder base = new BaseEncoder();
      base.decode(der, 0);
      assertTrue(base.decoded);
      // BaseEncoder likewise decodes the sequence and re-serializes the same 203 bytes.
      assertArrayEquals(der, bytes(base));
   }

   @Test
   void latin1TextThreeLayersDeep() {
      ByteOutput w = new ByteOutput();
      // In ISO-8859-1, é is one byte, so "café" is 4 bytes, and it decodes back to the same string
      // from inside the three tags.
      w.writeRaw("café".getBytes(StandardCharsets.ISO_8859_1), 4);
      w.wrapWithTag(48);
      w.wrapWithTag(4);
      w.wrapWithTag(48);
      Latin1StringRecord r = new Latin1StringRecord();
      r.decode(w.toByteArray());
      assertEquals("café", r.value);

      // Both inputs leave value empty and throw nothing. The first gives the inner element the
      // length byte 0x80, which DER forbids as a definite length; the second starts with 0x31
      // where the valid input has 0x30.
      for (byte[] bad : new byte[][] { { 0x30, 2, 4, (byte) 0x80 }, { 0x31, 2, 4, 0 } }) {
         Latin1StringRecord b = new Latin1StringRecord();
         b.decode(bad);
         assertEquals("", b.value);
      }
   }

   @Test
   void unsafeByteAccessUsesByteUtilOrder() {
      UnsafeByteAccess access = new UnsafeByteAccess();
      byte[] buf = new byte[10];
      // Writes the value's low n bytes with the most significant first from the offset, so buf[0]
      // and buf[9] stay zero.
      access.write(0x0102030405060708L, buf, 1, 8);
      assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 0 }, buf);
      assertEquals(0x0102030405060708L, access.read(buf, 1, 8));
      access.write(0xABCDEF, buf, 0, 3);
      // A 3-byte write of 0xABCDEF reads back the same through ByteUtil and through access.
      assertEquals(0xABCDEF, ByteUtil.readLong(buf, 0, 3));
      assertEquals(0xABCDEF, access.read(buf, 0, 3));
   }
}

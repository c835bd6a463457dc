package PeldeTec;

import java.util.Arrays;

/**
 * A DER element: tag, length and contents. decode reads the header and hands the contents to
 * parseElement, which a structured element overrides; writeTo writes tag, length and contents.
 */
class DerItem {
   int tag = 48;
   boolean checkTag = true; // false: any tag is accepted and kept
   boolean present = true;
   boolean decoded;
   boolean valid; // the same as decoded, under the name the Asn1 records read
   int length; // content length given by the header
   byte[] value = new byte[0]; // the contents

   public void setTag(int tag) {
      this.tag = tag;
   }

   public void setPresent(boolean present) {
      this.present = present;
   }

   public boolean isPresent() {
      return present;
   }

   public void writeTo(ByteOutput out) throws EncodingException {
      out.writeRaw(value, tag);
   }

   public void encode(Asn1Writer out) throws ComponentException {
      writeTo(out);
   }

   /**
    * Decodes the element at pos and returns the position after it. Contents cut short by the end
    * of input are parsed as far as they go, and the element is then not decoded.
    */
   public int decode(byte[] data, int pos) {
      decoded = valid = false;
      if (pos + 2 > data.length || checkTag && (data[pos] & 0xFF) != tag)
         return pos;
      int i = pos + 1, n = data[i++] & 0xFF;
      if (n > 0x80) {
         int k = n - 0x80;
         if (k > 3 || i + k > data.length)
            return pos;
         for (n = 0; k > 0; k--)
            n = n << 8 | data[i++] & 0xFF;
      } else if (n == 0x80)
         return pos; // indefinite length is not DER
      tag = data[pos] & 0xFF;
      length = n;
      int reached = parseElement(Arrays.copyOfRange(data, i, Math.min(i + n, data.length)), 0);
      decoded = valid = reached == n;
      return i + reached;
   }

   /** Parses the contents; returns the offset reached. */
   protected int parseElement(byte[] data, int pos) {
      value = Arrays.copyOfRange(data, pos, data.length);
      return data.length;
   }

   protected int peekTag(byte[] data, int pos) {
      return pos < data.length ? data[pos] & 0xFF : -1;
   }

   /** Ends the parse of a structured element's own fields. */
   protected int endParse(byte[] data, int pos) {
      return pos;
   }
}

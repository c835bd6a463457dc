package PeldeTec;

import java.io.ByteArrayOutputStream;

/** Collects DER output. */
class ByteOutput extends ByteArrayOutputStream {
   @Override
   public void write(byte[] bytes) {
      writeBytes(bytes);
   }

   /** Writes one element: tag, DER length, contents. */
   public void writeRaw(byte[] contents, int tag) {
      write(tag);
      int n = contents.length;
      if (n < 128)
         write(n);
      else {
         int k = (39 - Integer.numberOfLeadingZeros(n)) / 8;
         write(0x80 | k);
         for (int s = 8 * (k - 1); s >= 0; s -= 8)
            write(n >>> s);
      }
      writeBytes(contents);
   }

   /** Makes everything written so far the contents of one element with this tag. */
   public void wrapWithTag(int tag) {
      byte[] contents = toByteArray();
      reset();
      writeRaw(contents, tag);
   }
}

package PeldeTec;

import java.util.Arrays;

/** Byte helpers; multi-byte values are big-endian (network order). */
class ByteUtil {
   static byte[] copy(byte[] buffer, int offset, int length) {
      return Arrays.copyOfRange(buffer, offset, offset + length);
   }

   static void writeLong(long value, byte[] buffer, int offset, int length) {
      for (int i = length - 1; i >= 0; i--, value >>>= 8)
         buffer[offset + i] = (byte) value;
   }

   static long readLong(byte[] buffer, int offset, int length) {
      long value = 0;
      for (int i = 0; i < length; i++)
         value = value << 8 | buffer[offset + i] & 0xFF;
      return value;
   }

   /** Reads length bytes at offset as a big-endian int. */
   static int readInt(byte[] buffer, int offset, int length) {
      return (int) readLong(buffer, offset, length);
   }
}

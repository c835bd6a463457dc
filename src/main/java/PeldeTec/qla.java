package PeldeTec;

/** ByteUtil under a short name. */
class qla extends ByteUtil {
   /** Reads length bytes at offset as a big-endian int. */
   static int c(byte[] buffer, int offset, int length) {
      return (int) readLong(buffer, offset, length);
   }

   /** True when s is null or empty (StringUtil.isNullOrEmpty). */
   static boolean r(String s) {
      return StringUtil.isNullOrEmpty(s);
   }
}

/*
 * Implements the long codec by delegating reads and writes of a long over length bytes at offset
 * to ByteUtil.
 */
package PeldeTec;

class UnsafeByteAccess extends LongCodec {
   @Override
   public void write(long value, byte[] buffer, int offset, int length) {
      ByteUtil.writeLong(value, buffer, offset, length);
   }

   @Override
   public long read(byte[] buffer, int offset, int length) {
      return ByteUtil.readLong(buffer, offset, length);
   }
}

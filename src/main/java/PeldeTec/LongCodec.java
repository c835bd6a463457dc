package PeldeTec;

/** Writes and reads a long as a given number of bytes. */
abstract class LongCodec {
   public abstract void write(long value, byte[] buffer, int offset, int length);

   public abstract long read(byte[] buffer, int offset, int length);
}

package PeldeTec;

/** DerItem under the names RawBytesElement uses: writeTo(EncodingStream) and readBytes. */
class EncodedElement extends DerItem {
   public void writeTo(EncodingStream stream) throws ComponentException {
      writeTo((ByteOutput) stream);
   }

   @Override
   protected int parseElement(byte[] data, int pos) {
      return readBytes(data, pos);
   }

   protected int readBytes(byte[] buffer, int first) {
      return super.parseElement(buffer, first);
   }
}

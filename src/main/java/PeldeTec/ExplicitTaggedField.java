package PeldeTec;

/** An EXPLICIT context tag around one inner element. */
class ExplicitTaggedField extends DerItem {
   /**
    * Must be set before writeTo or decode is called.
    */
   DerItem inner;

   public ExplicitTaggedField(int tag) {
      this.tag = tag;
   }

   @Override
   public void writeTo(ByteOutput out) throws EncodingException {
      // The inner element's complete encoding, with its own tag and length, becomes this element's
      // contents.
      ByteOutput contents = new ByteOutput();
      inner.writeTo(contents);
      out.writeRaw(contents.toByteArray(), tag);
   }

   @Override
   protected int parseElement(byte[] data, int pos) {
      // DerItem.decode compares this end offset with the content length to set decoded.
      return inner.decode(data, pos);
   }
}

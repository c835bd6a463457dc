package PeldeTec;

/** DerItem under short names: m the tag, n the contents, a(data, offset) the contents parse. */
class ai extends DerItem {
   int m = 48;
   byte[] n = new byte[0];

   /** Whether the tag read must be m. */
   void a(boolean checkTag) {
      this.checkTag = checkTag;
   }

   /** Decodes the element at the start of data. */
   void b(byte[] data) {
      tag = m;
      decode(data, 0);
      m = tag;
   }

   @Override
   protected int parseElement(byte[] data, int offset) {
      return a(data, offset);
   }

   protected int a(byte[] data, int offset) {
      int position = super.parseElement(data, offset);
      n = value;
      return position;
   }
}

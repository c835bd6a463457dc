package PeldeTec;

/** A DerItem that keeps its tag in elementTag and its contents in contents; parseContents parses the contents. */
class DerContentsItem extends DerItem {
   int elementTag = 48;
   byte[] contents = new byte[0];

   /** Whether the tag read must be elementTag. */
   void setCheckTag(boolean checkTag) {
      this.checkTag = checkTag;
   }

   /** Decodes the element at the start of data. */
   void decode(byte[] data) {
      tag = elementTag;
      decode(data, 0);
      elementTag = tag;
   }

   @Override
   protected int parseElement(byte[] data, int offset) {
      return parseContents(data, offset);
   }

   protected int parseContents(byte[] data, int offset) {
      int position = super.parseElement(data, offset);
      contents = value;
      return position;
   }
}

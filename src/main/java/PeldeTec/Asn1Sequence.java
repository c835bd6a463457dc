package PeldeTec;

/**
 * DerItem under the names of the Asn1 records: contents are parsed by decodeContents, and
 * first, second and third are the leading elements of any tag that a record starts with.
 */
class Asn1Sequence extends DerItem {
   DerItem first = anyElement();
   DerItem second = anyElement();
   DerItem third = anyElement();
   Asn1Context context;

   public Asn1Sequence() {
   }

   public Asn1Sequence(Asn1Context context) {
      this.context = context;
   }

   private static DerItem anyElement() {
      DerItem item = new DerItem();
      item.checkTag = false;
      return item;
   }

   @Override
   protected int parseElement(byte[] data, int offset) {
      return decodeContents(data, offset);
   }

   protected int decodeContents(byte[] data, int offset) {
      return super.parseElement(data, offset);
   }

   protected int finishDecode(byte[] data, int offset) {
      return endParse(data, offset);
   }
}

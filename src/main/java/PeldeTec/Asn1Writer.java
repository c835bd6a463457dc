package PeldeTec;

/** ByteOutput under the name the Asn1 records use. */
class Asn1Writer extends ByteOutput {
   public void wrap(int tag) {
      wrapWithTag(tag);
   }
}

package PeldeTec;

/** An INTEGER (tag 2) kept as its content bytes. */
class BinaryValueReader extends DerItem {
   public BinaryValueReader() {
      tag = 2;
   }
}

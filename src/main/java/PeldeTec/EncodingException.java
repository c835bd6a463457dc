package PeldeTec;

/** ComponentException under the name the DER elements declare. */
class EncodingException extends ComponentException {
   public EncodingException(String message) {
      super(message);
   }
}

/*
 * Encodes and decodes an ASN.1 sequence of three inherited elements, an optional element, a
 * required middle element and a second optional element, in that order. Decoding stops at the
 * first invalid required element and returns the offset reached. Each optional element is detected
 * by peeking at the next tag, and the seen flags keep that detection from being repeated.
 */
package PeldeTec;

// optionA and optionB are optional elements with context-specific tags [1] (161) and [2] (162)
class OptionalFlagRecord extends Asn1Sequence {
   LeadingElement optionA = new LeadingElement();
   MiddleElement middle = new MiddleElement();
   TrailingElement optionB = new TrailingElement();
   private boolean flagASeen = false;
   private boolean flagBSeen = false;

   public OptionalFlagRecord() {
      this.optionA.setPresent(false);
      this.optionA.tag = 161;
      this.optionB.setPresent(false);
      this.optionB.tag = 162;
   }

   public OptionalFlagRecord(Asn1Context context) {
      super(context);
      this.optionA.setPresent(false);
      this.optionA.tag = 161;
      this.optionB.setPresent(false);
      this.optionB.tag = 162;
   }

   @Override
   public void encode(Asn1Writer output) throws ComponentException {
      // Children are written into a separate buffer first, so the whole content can be wrapped
      // under this sequence's tag before it reaches output.
      Asn1Writer content = new Asn1Writer();
      this.first.encode(content);
      this.second.encode(content);
      this.third.encode(content);
      if (this.optionA.isPresent()) {
         // The tag is set again before encoding, so a value changed after construction still goes
         // out as 161.
         this.optionA.setTag(161);
         this.optionA.encode(content);
      }

      this.middle.encode(content);
      if (this.optionB.isPresent()) {
         this.optionB.setTag(162);
         this.optionB.encode(content);
      }

      content.wrap(this.tag);
      output.write(content.toByteArray());
   }

   @Override
   protected int decodeContents(byte[] data, int offset) {
      offset = this.first.decode(data, offset);
      if (!this.first.valid) {
         return offset;
      } else {
         offset = this.second.decode(data, offset);
         if (!this.second.valid) {
            return offset;
         } else {
            offset = this.third.decode(data, offset);
            if (!this.third.valid) {
               return offset;
            } else {
               if (!this.flagASeen) {
                  // Running out of data here leaves optionA and every later element undecoded, and
                  // returns the offset reached so far.
                  if (offset >= data.length) {
                     return offset;
                  }

                  this.readFlagA(data, offset);
               }

               if (this.optionA.isPresent()) {
                  offset = this.optionA.decode(data, offset);
               }

               offset = this.middle.decode(data, offset);
               if (!this.middle.valid) {
                  return offset;
               } else {
                  // optionB is looked for only when bytes remain after the middle element; either
                  // way, finishDecode completes the sequence.
                  if (offset < data.length) {
                     if (!this.flagBSeen) {
                        this.readFlagB(data, offset);
                     }

                     if (this.optionB.isPresent()) {
                        offset = this.optionB.decode(data, offset);
                     }
                  }

                  return this.finishDecode(data, offset);
               }
            }
         }
      }
   }

   /**
    * Presence is set from the peeked tag without consuming any bytes, so optionA.decode then reads
    * from the same offset.
    */
   protected void readFlagA(byte[] data, int offset) {
      if (this.peekTag(data, offset) == 161) {
         this.optionA.setPresent(true);
      } else {
         this.optionA.setPresent(false);
      }

      this.flagASeen = true;
   }

   protected void readFlagB(byte[] data, int offset) {
      if (this.peekTag(data, offset) == 162) {
         this.optionB.setPresent(true);
      } else {
         this.optionB.setPresent(false);
      }

      this.flagBSeen = true;
   }
}

package PeldeTec;

/**
 * DER SEQUENCE (tag 48) made of an optional [0] version (tag 160), six fixed fields, and optional
 * context tags 161 to 163.
 */
class DerSequenceBase extends DerSequence
{
   ExplicitTaggedField versionField = new ExplicitTaggedField(160);
   BinaryValueReader serialField = new BinaryValueReader();
   DerItem issuerField = new DerItem();
   DerNameItem validityField = new DerNameItem();
   DerRangeItem subjectField = new DerRangeItem();
   DerNameItem keyField = new DerNameItem();
   DerKeyItem extensionsField = new DerKeyItem();
   OptionalTaggedField tag161 = new OptionalTaggedField();
   OptionalTaggedField tag162 = new OptionalTaggedField();
   OptionalTaggedField tag163 = new OptionalTaggedField();

   private boolean tag161Seen = false;
   private boolean tag162Seen = false;
   private boolean tag163Seen = false;


    public DerSequenceBase() {
      super();
      tag = 48;
      tag161.setTag(161);
      tag162.setTag(162);
      tag163.setTag(163);
      tag161.setPresent(false);
      tag162.setPresent(false);
      tag163.setPresent(false);
      versionField.inner = new VersionNumber();
   }

   /**
    * Writes the sequence: the fixed fields, then the optional tagged fields 161-163.
    */
   @Override
   public void writeTo(ByteOutput data) throws EncodingException
   {
      ByteOutput bytes = new ByteOutput();
      // An absent version writes no bytes.
      if (versionField.present)
         versionField.writeTo(bytes);
      serialField.writeTo(bytes);
      issuerField.writeTo(bytes);
      validityField.writeTo(bytes);
      subjectField.writeTo(bytes);
      keyField.writeTo(bytes);
      extensionsField.writeTo(bytes);

      if (tag161.isPresent()) {
         // The tag is reset before each optional field is written.
         tag161.setTag(161);
         tag161.writeTo(bytes);
      }
      if (tag162.isPresent()) {
         tag162.setTag(162);
         tag162.writeTo(bytes);
      }
      if (tag163.isPresent()) {
         tag163.setTag(163);
         tag163.writeTo(bytes);
      }
      bytes.wrapWithTag(tag);

      data.write(bytes.toByteArray());
   }

 

   @Override
   protected int parseElement(byte[] data, int pos) {
        // At the end of input nothing is read and pos is returned unchanged.
        if (pos >= data.length) return pos;
        // The version is decoded only when the next tag is 160; otherwise it is marked absent.
        if (peekTag(data, pos) == 160)
        {
            pos = versionField.decode(data, pos);
        }
        else if (!versionField.decoded)
            versionField.setPresent(false);
        pos = serialField.decode(data, pos);
        // Each fixed field must decode. The first failure returns the position reached, and later
        // fields stay undecoded.
        if (!serialField.decoded)
            return pos;
        pos = issuerField.decode(data, pos);
        if (!issuerField.decoded)
            return pos;
        pos = validityField.decode(data, pos);
        if (!validityField.decoded)
            return pos;
        pos = subjectField.decode(data, pos);
        if (!subjectField.decoded)
            return pos;
        pos = keyField.decode(data, pos);
        if (!keyField.decoded)
            return pos;
        pos = extensionsField.decode(data, pos);
        if (!extensionsField.decoded)
            return pos;
        // Each optional tag is probed once per instance. If input ends before the tag, it stays
        // absent.
        if (!tag161Seen) {
            if (pos >= data.length) return pos;
            markTag161(data, pos);
        }
        if (tag161.isPresent())
            pos = tag161.decode(data, pos);
        if (!tag162Seen) {
            if (pos >= data.length) return pos;
            markTag162(data, pos);
        }
        if (tag162.isPresent())
            pos = tag162.decode(data, pos);
        if (!tag163Seen) {
            if (pos >= data.length) return pos;
            markTag163(data, pos);
        }
        if (tag163.isPresent())
            pos = tag163.decode(data, pos);
        
        return endParse(data, pos);

   }


    private void markTag161(byte[] data, int pos)
    {
        // Present only on an exact tag match; the Seen flag is set either way.
        if (peekTag(data, pos) == 161)
            tag161.setPresent(true);
        tag161Seen = true;
    }

    private void markTag162(byte[] data, int pos)
    {
        if (peekTag(data, pos) == 162)
            tag162.setPresent(true);
        tag162Seen = true;
    }

    private void markTag163(byte[] data, int pos)
    {
        if (peekTag(data, pos) == 163)
            tag163.setPresent(true);
        tag163Seen = true;
    }
}

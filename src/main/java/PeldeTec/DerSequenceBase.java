/*
 * Encodes and decodes a DER sequence whose fields follow the order of an X.509 TBSCertificate: an
 * optional version under tag 160, six required fields, then three optional fields under tags 161,
 * 162 and 163. writeTo builds the contents in a separate buffer and wraps them with the sequence
 * tag. parseElement reads the fields back in the same order and sets each optional field's
 * presence from the tag it finds at the current position.
 */
package PeldeTec;

class DerSequenceBase extends DerSequence
{
   ExplicitTaggedField versionField = new ExplicitTaggedField(160);
   BinaryValueReader serialField = new BinaryValueReader();
   DerItem signatureField = new DerItem();
   DerNameItem issuerField = new DerNameItem();
   DerRangeItem validityField = new DerRangeItem();
   DerNameItem subjectField = new DerNameItem();
   DerKeyItem subjectPublicKeyField = new DerKeyItem();
   OptionalTaggedField issuerUniqueIdField = new OptionalTaggedField();
   OptionalTaggedField subjectUniqueIdField = new OptionalTaggedField();
   OptionalTaggedField extensionsField = new OptionalTaggedField();

   /**
    * Each flag records that presence of its optional field has already been probed, so the probe
    * happens once per instance.
    */
   private boolean issuerUniqueIdSeen = false;
   private boolean subjectUniqueIdSeen = false;
   private boolean extensionsSeen = false;


    public DerSequenceBase() {
      super();
      tag = 48;
      issuerUniqueIdField.setTag(161);
      subjectUniqueIdField.setTag(162);
      extensionsField.setTag(163);
      // Optional fields start absent; decoding or a caller must set them present before writeTo
      // emits them.
      issuerUniqueIdField.setPresent(false);
      subjectUniqueIdField.setPresent(false);
      extensionsField.setPresent(false);
      versionField.inner = new VersionNumber();
   }

   /**
    * Writes the sequence: the fixed fields, then the optional tagged fields 161-163.
    */
   @Override
   public void writeTo(ByteOutput data) throws EncodingException
   {
      ByteOutput bytes = new ByteOutput();
      // The version is written only when present, which parseElement clears when the data lacks
      // tag 160.
      if (versionField.present)
         versionField.writeTo(bytes);
      serialField.writeTo(bytes);
      signatureField.writeTo(bytes);
      issuerField.writeTo(bytes);
      validityField.writeTo(bytes);
      subjectField.writeTo(bytes);
      subjectPublicKeyField.writeTo(bytes);

      if (issuerUniqueIdField.isPresent()) {
         // Each optional field's tag is set again before writing, so it goes out under its fixed
         // tag whatever tag it carried before.
         issuerUniqueIdField.setTag(161);
         issuerUniqueIdField.writeTo(bytes);
      }
      if (subjectUniqueIdField.isPresent()) {
         subjectUniqueIdField.setTag(162);
         subjectUniqueIdField.writeTo(bytes);
      }
      if (extensionsField.isPresent()) {
         extensionsField.setTag(163);
         extensionsField.writeTo(bytes);
      }
      bytes.wrapWithTag(tag);

      data.write(bytes.toByteArray());
   }

 

   @Override
   protected int parseElement(byte[] data, int pos) {
        if (pos >= data.length) return pos;
        // The version is decoded only when the next tag is 160; otherwise, unless one was decoded
        // earlier, it is marked absent.
        if (peekTag(data, pos) == 160)
        {
            pos = versionField.decode(data, pos);
        }
        else if (!versionField.decoded)
            versionField.setPresent(false);
        pos = serialField.decode(data, pos);
        // Required fields are read in order; the first one that fails to decode stops parsing and
        // returns the position reached, without endParse.
        if (!serialField.decoded)
            return pos;
        pos = signatureField.decode(data, pos);
        if (!signatureField.decoded)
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
        pos = subjectPublicKeyField.decode(data, pos);
        if (!subjectPublicKeyField.decoded)
            return pos;
        if (!issuerUniqueIdSeen) {
            // At the end of the data the method returns before probing, leaving this and later
            // optional fields absent and skipping endParse.
            if (pos >= data.length) return pos;
            markIssuerUniqueId(data, pos);
        }
        if (issuerUniqueIdField.isPresent())
            pos = issuerUniqueIdField.decode(data, pos);
        if (!subjectUniqueIdSeen) {
            if (pos >= data.length) return pos;
            markSubjectUniqueId(data, pos);
        }
        if (subjectUniqueIdField.isPresent())
            pos = subjectUniqueIdField.decode(data, pos);
        if (!extensionsSeen) {
            if (pos >= data.length) return pos;
            markExtensions(data, pos);
        }
        if (extensionsField.isPresent())
            pos = extensionsField.decode(data, pos);
        
        return endParse(data, pos);

   }


    private void markIssuerUniqueId(byte[] data, int pos)
    {
        if (peekTag(data, pos) == 161)
            issuerUniqueIdField.setPresent(true);
        issuerUniqueIdSeen = true;
    }

    private void markSubjectUniqueId(byte[] data, int pos)
    {
        if (peekTag(data, pos) == 162)
            subjectUniqueIdField.setPresent(true);
        subjectUniqueIdSeen = true;
    }

    private void markExtensions(byte[] data, int pos)
    {
        if (peekTag(data, pos) == 163)
            extensionsField.setPresent(true);
        extensionsSeen = true;
    }
}

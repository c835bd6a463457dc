package PeldeTec;

// Keeps the bytes it was read from so they are written back unchanged.
class RawBytesElement extends EncodedElement
{
  byte[] rawBytes = null;

  @Override
  public void writeTo(EncodingStream stream) throws ComponentException {
    if (this.rawBytes != null)
      stream.writeRaw(this.rawBytes, this.tag);
    else
      super.writeTo(stream);
  }

  @Override
  protected int readBytes(byte[] buffer, int offset)
  {
    // Raw bytes are captured only for a positive length. Otherwise writeTo falls back to the
    // normal encoding.
    if (this.length > 0)
      this.rawBytes = ByteUtil.copy(buffer, offset, this.length);
    return super.readBytes(buffer, offset);
  }
}

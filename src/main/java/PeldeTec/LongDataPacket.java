package PeldeTec;

/** Request under the name SendLongDataHandler uses. */
public class LongDataPacket extends Request {
  public LongDataPacket(byte[] payload) {
    super(payload);
  }
}

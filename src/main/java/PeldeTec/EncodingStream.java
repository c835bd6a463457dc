package PeldeTec;

/** ByteOutput under the name EncodedElement writes to. */
class EncodingStream extends ByteOutput {
}

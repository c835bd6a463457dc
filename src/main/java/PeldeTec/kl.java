package PeldeTec;

/** RecordHeader (the detach performative, descriptor 0x16) under the name ProtocolFrame gives it. */
class kl extends RecordHeader {
}

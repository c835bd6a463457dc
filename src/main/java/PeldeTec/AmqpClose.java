package PeldeTec;

/** The AMQP close, descriptor 0x18. */
class AmqpClose extends RecordBase {
}

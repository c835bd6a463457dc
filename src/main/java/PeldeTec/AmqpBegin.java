package PeldeTec;

/** The AMQP begin, descriptor 0x11. */
class AmqpBegin extends RecordBase {
}

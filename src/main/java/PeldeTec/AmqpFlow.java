package PeldeTec;

/** The AMQP flow, descriptor 0x13. */
class AmqpFlow extends RecordBase {
}

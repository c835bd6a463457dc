package PeldeTec;

/** The AMQP attach, descriptor 0x12. */
class AmqpAttach extends RecordBase {
}

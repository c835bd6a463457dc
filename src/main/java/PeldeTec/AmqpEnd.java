package PeldeTec;

/** The AMQP end, descriptor 0x17. */
class AmqpEnd extends RecordBase {
}

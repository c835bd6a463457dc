package PeldeTec;

/** The AMQP open, descriptor 0x10. */
class AmqpOpen extends RecordBase {
}

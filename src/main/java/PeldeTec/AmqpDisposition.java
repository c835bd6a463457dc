package PeldeTec;

/** The AMQP disposition, descriptor 0x15. */
class AmqpDisposition extends RecordBase {
}

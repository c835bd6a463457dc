package PeldeTec;

/** The AMQP transfer, descriptor 0x14. */
class AmqpTransfer extends RecordBase {
}

package PeldeTec;

/** The AMQP sasl-init, descriptor 0x41. */
class AmqpSaslInit extends RecordBase {
}

package PeldeTec;

/** The AMQP sasl-mechanisms, descriptor 0x40. */
class AmqpSaslMechanisms extends RecordBase {
}

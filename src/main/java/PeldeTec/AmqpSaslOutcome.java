package PeldeTec;

/** The AMQP sasl-outcome, descriptor 0x44. */
class AmqpSaslOutcome extends RecordBase {
}

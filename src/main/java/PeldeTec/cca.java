package PeldeTec;

/** The AMQP sasl-init, descriptor 0x41. */
class cca extends ul {
}

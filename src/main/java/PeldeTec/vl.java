package PeldeTec;

/** The AMQP open, descriptor 0x10. */
class vl extends ul {
}

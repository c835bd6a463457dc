package PeldeTec;

/** The AMQP transfer, descriptor 0x14. */
class ck extends ul {
}

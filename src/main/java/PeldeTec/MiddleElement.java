package PeldeTec;

/** An element of an Asn1 record, kept as its contents. */
class MiddleElement extends DerItem {
}

package PeldeTec;

/** An element of an Asn1 record, kept as its contents. */
class TrailingElement extends DerItem {
}

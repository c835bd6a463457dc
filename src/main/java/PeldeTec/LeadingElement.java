package PeldeTec;

/** An element of an Asn1 record, kept as its contents. */
class LeadingElement extends DerItem {
}

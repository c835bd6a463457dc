package PeldeTec;

/** The context an Asn1 record is created in; the records keep it and read nothing from it. */
class Asn1Context {
}

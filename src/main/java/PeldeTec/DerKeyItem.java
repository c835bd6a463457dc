package PeldeTec;

/** A public key info (a SEQUENCE), kept as its contents. */
class DerKeyItem extends DerItem {
}

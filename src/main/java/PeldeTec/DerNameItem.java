package PeldeTec;

/** A Name (a SEQUENCE), kept as its contents. */
class DerNameItem extends DerItem {
}

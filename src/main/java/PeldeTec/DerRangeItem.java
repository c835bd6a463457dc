package PeldeTec;

/** A validity range (a SEQUENCE of two times), kept as its contents. */
class DerRangeItem extends DerItem {
}

package PeldeTec;

/** An optional element under a context tag; its contents are kept as read. */
class OptionalTaggedField extends DerItem {
}

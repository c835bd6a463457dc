package PeldeTec;

/** DerItem under the name structured sequences extend. */
class DerSequence extends DerItem {
}

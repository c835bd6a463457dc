package PeldeTec;

/** The version INTEGER. */
class VersionNumber extends BinaryValueReader {
}

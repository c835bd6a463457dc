package PeldeTec;

/** The package identifier a ProtocolFrame is given for internal use; the frame keeps it and reads nothing from it. */
class PackageIdentifier {
}

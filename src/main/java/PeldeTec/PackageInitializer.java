package PeldeTec;

/** The package initializer a ProtocolFrame is given for internal use; the frame keeps it and reads nothing from it. */
class PackageInitializer {
}

// Stand-in for the outside secure channel engine's connection settings, handed whole to configure.
package PeldeTec;

public class ConnectionSettings {
}

// Stand-in for the outside SSH engine's transport layer under its short name: the algorithm lists
// of SshTransportBase.
package PeldeTec;

public interface hda {
  void c(String compression) throws ComponentException;

  void d(String ciphers) throws ComponentException;

  void b(String macs) throws ComponentException;
}

// Stand-in for the outside SSH engine's transport layer: keeps the offered algorithm lists.
package PeldeTec;

public class SshTransportBase extends EngineSettings<ComponentException> {
  public SshTransportBase() {
    super(ComponentException::new);
  }

  public void setCompressionAlgorithms(String value) throws ComponentException {
    put("CompressionAlgorithms", value);
  }

  public void setEncryptionAlgorithms(String value) throws ComponentException {
    put("EncryptionAlgorithms", value);
  }

  public void setMacAlgorithms(String value) throws ComponentException {
    put("MacAlgorithms", value);
  }
}

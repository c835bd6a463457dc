// Stand-in for the outside SSH engine's transport layer: keeps the offered algorithm lists.
package PeldeTec;

public class SshTransportBase extends EngineSettings<tla> {
  public SshTransportBase() {
    super(tla::new);
  }

  public void setCompressionAlgorithms(String value) throws tla {
    put("CompressionAlgorithms", value);
  }

  public void setEncryptionAlgorithms(String value) throws tla {
    put("EncryptionAlgorithms", value);
  }

  public void setMacAlgorithms(String value) throws tla {
    put("MacAlgorithms", value);
  }
}

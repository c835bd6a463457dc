// Stand-in for the outside secure channel engine's (SecureChannelCore) callback interface: the
// events it raises.
package PeldeTec;

public interface TransportEvents {
  void onDirectoryListing(String path, String fileName, boolean isDir, long length, String opaque);
  void onProgress(int perc);
  void onCertificateReceived(String channelType, byte[] serverCertificate);
  void onError(int errCode, String description);
  void onFinished(int i);
  void onTransfer(int completed, long total, int i, byte[] buffer);
  void onMessage(String description);
  void onSecurityInfo(byte[] parts, String xmlData, String decryptCert, String signCert, boolean[] outParams);
}

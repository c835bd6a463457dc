// Stand-in for the outside conversion engine (secure message encrypt/sign) that SecureTransportClient
// owns: keeps its settings and converts nothing.
package PeldeTec;

import java.nio.charset.StandardCharsets;

public class ConversionEngine extends EngineSettings<ComponentException> {
  public ConversionEngine(LogSink events, Object owner) {
    super(ComponentException::new);
  }

  public String convert(String setting) throws ComponentException {
    return config(setting);
  }

  public void setOverwrite(boolean value) throws ComponentException { put("Overwrite", value); }
  public void setInputFile(String value) throws ComponentException { put("InputFile", value); }
  public void setIncludeCertificate(boolean value) throws ComponentException { put("IncludeCertificate", value); }
  public void setOutputFile(String value) throws ComponentException { put("OutputFile", value); }
  public void setInputData(String value) throws ComponentException { put("InputData", value); }
  public void setOutputData(String value) throws ComponentException { put("OutputData", value); }
  public void setCertStore(String value) throws ComponentException { put("CertStore", value); }
  public void setEncryptionAlgorithm(String value) throws ComponentException { put("EncryptionAlgorithm", value); }
  public void setCertStorePassword(String value) throws ComponentException { put("CertStorePassword", value); }
  public void setCertSubject(String value) throws ComponentException { put("CertSubject", value); }
  public void setCertStoreType(int value) throws ComponentException { put("CertStoreType", value); }
  public void setRecipientCertStore(String value) throws ComponentException { put("RecipientCertStore", value); }
  public void setRecipientCertStorePassword(String value) throws ComponentException { put("RecipientCertStorePassword", value); }
  public void setRecipientCertSubject(String value) throws ComponentException { put("RecipientCertSubject", value); }
  public void setSignerCertStore(String value) throws ComponentException { put("SignerCertStore", value); }
  public void setSignerCertStorePassword(String value) throws ComponentException { put("SignerCertStorePassword", value); }
  public void setSignerCertSubject(String value) throws ComponentException { put("SignerCertSubject", value); }
  public void setSignatureAlgorithm(String value) throws ComponentException { put("SignatureAlgorithm", value); }
  public void setDigestAlgorithm(String value) throws ComponentException { put("DigestAlgorithm", value); }
  public void setKeyName(String value) throws ComponentException { put("KeyName", value); }
  public void setKeyPassword(String value) throws ComponentException { put("KeyPassword", value); }
  public void setReferenceUri(String value) throws ComponentException { put("ReferenceUri", value); }
  public void setDetachedSignature(boolean value) throws ComponentException { put("DetachedSignature", value); }
  public void setCanonicalization(String value) throws ComponentException { put("Canonicalization", value); }
  public void setContentType(String value) throws ComponentException { put("ContentType", value); }
  public void setCharset(String value) throws ComponentException { put("Charset", value); }
  public void setEncoding(String value) throws ComponentException { put("Encoding", value); }
  public void setHeaders(String value) throws ComponentException { put("Headers", value); }
  public void setSubject(String value) throws ComponentException { put("Subject", value); }
  public void setMessageId(String value) throws ComponentException { put("MessageId", value); }
  public void setCompress(boolean value) throws ComponentException { put("Compress", value); }
  public void setKeyData(byte[] value) throws ComponentException { put("KeyData", new String(value, StandardCharsets.ISO_8859_1)); }
  public void setKeyFile(String value) throws ComponentException { put("KeyFile", value); }
  public void setStrict(boolean value) throws ComponentException { put("Strict", value); }
  public void setFromAddress(String value) throws ComponentException { put("FromAddress", value); }
  public void setToAddress(String value) throws ComponentException { put("ToAddress", value); }
  public void setVersion(String value) throws ComponentException { put("Version", value); }
  public void setEncodeOutput(boolean value) throws ComponentException { put("EncodeOutput", value); }
  public void setTempDir(String value) throws ComponentException { put("TempDir", value); }
  public void setLogFile(String value) throws ComponentException { put("LogFile", value); }
  public void setLogOptions(String value) throws ComponentException { put("LogOptions", value); }
  public void setCustomHeaders(String value) throws ComponentException { put("CustomHeaders", value); }
  public void setOtherSettings(String value) throws ComponentException { put("OtherSettings", value); }
}

/*
 * Builds a ConversionEngine, resets its properties to defaults during construction and exposes its
 * convert operation. The engine receives this wrapper as its log sink and, unless another event
 * target is given, as its event target too. Log messages it sends back through LogSink are relayed
 * to an optional LogListener.
 */
package PeldeTec;

/**
 * Wrapper that initializes the internal engine with default settings and forwards its log events.
 */
public class SecureTransportClient implements LogSink {
    
    // internal engine
    private ConversionEngine client = null;
    
    // callback handling
    private LogListener listener = null;


  //////////////////////////////////////////////////////////////////////////////////////////////
  // Constructors
  //////////////////////////////////////////////////////////////////////////////////////////////
  
  public SecureTransportClient() {
    // The shorter constructors chain to the full one with null for the missing arguments, and a
    // null listener means log calls are dropped.
    this(null, null);
  }

  public SecureTransportClient(LogListener listenerObject) {
    this(listenerObject, null);
  }

  public SecureTransportClient(LogListener listenerObject, Object eventTarget) {
    // Store reference to the callback listener object
    listener = listenerObject;
    
    // Create the internal client class
    try {
    	// A null eventTarget falls back to this wrapper.
    	client= new ConversionEngine(this, eventTarget == null ? this : eventTarget);

	    // reset the client properties to their defaults while initializing
	    client.initializing = true;
	    // While initializing is true, every property below is reset: strings to empty, booleans to
	    // false, the cert store type to 0, key data to a zero-length array and the encryption
	    // algorithm to 3DES.
	    client.setOverwrite(false);
	    client.setInputFile("");
	    client.setIncludeCertificate(false);
	    client.setOutputFile("");
	    client.setInputData("");
	    client.setOutputData("");
	    client.setCertStore("");
	    client.setEncryptionAlgorithm("3DES");
	    client.setCertStorePassword("");
	    client.setCertSubject("");
	    client.setCertStoreType(0);
	    client.setRecipientCertStore("");
	    client.setRecipientCertStorePassword("");
	    client.setRecipientCertSubject("");
	    client.setSignerCertStore("");
	    client.setSignerCertStorePassword("");
	    client.setSignerCertSubject("");
	    client.setSignatureAlgorithm("");
	    client.setDigestAlgorithm("");
	    client.setKeyName("");
	    client.setKeyPassword("");
	    client.setReferenceUri("");
	    client.setDetachedSignature(false);
	    client.setCanonicalization("");
	    client.setContentType("");
	    client.setCharset("");
	    client.setEncoding("");
	    client.setHeaders("");
	    client.setSubject("");
	    client.setMessageId("");
	    client.setCompress(false);
	    client.setKeyData(new byte[0]);
	    client.setKeyFile("");
	    client.setStrict(false);
	    client.setFromAddress("");
	    client.setToAddress("");
	    client.setVersion("");
	    client.setEncodeOutput(false);
	    client.setTempDir("");
	    client.setLogFile("");
	    client.setLogOptions("");
	    client.setCustomHeaders("");
	    client.setOtherSettings("");
    } catch (ComponentException e) {}
    // The flag is cleared outside the try, so it returns to false even if a setter threw partway
    // and the remaining defaults were skipped.
    client.initializing = false;
  }

  //////////////////////////////////////////////////////////////////////////////////////////////
  // Methods
  //////////////////////////////////////////////////////////////////////////////////////////////
  public String convert(String str) {
    try {
      // A checked ComponentException from the engine is wrapped in ComponentRuntimeException, so
      // callers of convert need no throws clause.
      return client.convert(str);
    } catch (ComponentException ex) {
      throw new ComponentRuntimeException(ex);
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////////////
  // Events
  //////////////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void log(int logLevel, String message) {
    if (listener != null) {
      listener.log(logLevel, message);
    }
  }
}

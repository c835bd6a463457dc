/*
 * Wraps a SecureChannelCore, which the constructor builds with this object as its event target.
 * Most configuration calls, timeouts, finishing and unmatched settings are passed straight to that
 * core. Events raised through TransportEvents and ChannelEvents are relayed one-for-one to the
 * listener, and dropped when there is none. Settings arrive by name through handleSetting, which
 * answers a few itself, hands four to the base class and sends the rest to the core.
 */
package PeldeTec;

/**
 * Secure connection that forwards its events to an optional listener.
 */
public class SecureConnection extends SecureMessageBase implements TransportEvents, ChannelEvents {

	// internal core variables
	SecureChannelCore core = null;
	private boolean compressed = false;
	private boolean closed = false;
	
	// callback
	private SecureConnectionListener listener = null;

  // Constructor
  public SecureConnection(Object listenerObject, Object events) {
    super(new HeaderTable(), events);
    // A listener object of any other type is ignored, so listener stays null and every event
    // handler below does nothing.
    if (listenerObject instanceof SecureConnectionListener) {
      listener = (SecureConnectionListener) listenerObject;
    }

    // Create internal core object
    core = new SecureChannelCore(this, events);

    // Set defaults
    try {
      // Defaults are debug mode on and security mode 2. A ComponentException from either setter is
      // caught and discarded, so construction carries on with whatever the core accepted.
      core.setDebugMode(true);
      core.setSecurityMode(2);
    } catch (ComponentException ex) { }
    // These header names are fields of the base class, and the constructor fixes them to the AS3
    // names for this connection.
    fromHeader = "AS3-From";
    toHeader = "AS3-To";
    versionHeader = "AS3-Version";
  }
  
  public void setSubject(String subject) {
	  this.subject = subject;
  }

  public void setTempDir(String tempDir) {
	  // The temp directory is stored through the base class's temp path, not on the core.
	  this.setTempPath(tempDir);
	  
  }

  

  //////////////////////////////////////////////////////////////////////////////////////////////
  // Event Handlers
  //////////////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void onEvent(String eventType, int handle, String param) {
    if (listener != null) {
      listener.onEvent(eventType, handle, param);
    }
  }

  @Override
  public void onStatus(int statusCode, String description) {
    if (listener != null) {
      listener.onStatus(statusCode, description);
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////////////
	// Settings
	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	protected String handleSetting(SettingRequest setting) throws ComponentException {
	    // Each branch answers a query with the current value as text, so a core timeout of 60
	    // yields "60"; otherwise it applies the new value and falls through to the empty-string
	    // return at the end.
	    if (setting.is("SignatureType")) {
	      // SignatureType and EncryptionType can only be read here: a set request matches its
	      // branch, changes nothing and returns the empty string.
	      if (setting.isQuery())
	        return getSignatureType();
	    } else if (setting.is("EncryptionType")) {
	      if (setting.isQuery())
	        return getEncryptionType();
	    } else if (setting.is("UseIPv6")) {
	      if (setting.isQuery())
	        return core.getUseIPv6() + "";
	      else
	        core.setUseIPv6(setting.getBoolValue());
	    } else if (setting.is("LogFilename")) {
	      if (setting.isQuery())
	        return getLogFilename();
	      else
	        setLogFilename(setting.getValue());
	    } else if (setting.is("Timeout")) {
	      if (setting.isQuery())
	        return core.getTimeout() + "";
	      else
	        core.setTimeout(setting.getIntValue());
	    } else if (setting.is("MaskSensitiveData") || setting.is("MaskSensitive")) {
	      if (setting.isQuery())
	        return core.getMaskSensitive() + "";
	      else
	        core.setMaskSensitive(setting.getBoolValue());
	    } else if (setting.is("LogOptions")) {
	      // ensure super class's log options are also set
	      return super.handleSetting(setting);
	    } else if (setting.is("LogDebug")) {
	      // ensure super class's LogDebug is also set
	      return super.handleSetting(setting);
	    } else if (setting.is("RequireEncrypt")) {
	      // ensure super's RequireEncrypt is also set
	      return super.handleSetting(setting);
	    } else if (setting.is("RequireSign")) {
	      // ensure super's RequireSign is also set
	      return super.handleSetting(setting);
	    } else {
	      // Any name not matched above is delegated to the core, and the core's result is returned
	      // as is.
	      return core.handleSetting(setting);
	    }
	    return "";
	}
  //////////////////////////////////////////////////////////////////////////////////////////////
  // Methods
  //////////////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void finish() throws ComponentException {
	  // finish and finishInternal do no work of their own and defer entirely to the core.
	  core.finish();
  }

  @Override
  void finishInternal() throws ComponentException {
    core.finishInternal();
  }

  public void setLocalAddress(String localAddress) {
    core.setLocalAddress(localAddress);
  }

  public void setLogFile(String logFile) {
	  core.setLogFile(logFile);
  }

  public void setRemoteHost(String remoteHost) throws ComponentException {
    core.setRemoteHost(remoteHost);
  }

  @Override
  public int getTimeout() {
    return core.getTimeout();
  }

  @Override
  public void setTimeout(int timeout) {
	  core.setTimeout(timeout);
  }
  
  @Override
  public void onDirectoryListing(String path, String fileName, boolean isDir, long length, String opaque) {
    if (listener != null) {
      listener.onDirectoryListing(path, fileName, isDir, length, opaque);
    }
  }

  @Override
  public void onProgress(int perc) {
    if (listener != null) {
      listener.onProgress(perc);
    } 
  }

  @Override
  public void onCertificateReceived(String channelType, byte[] serverCertificate) {
    if (listener != null) {
      listener.onCertificateReceived(channelType, serverCertificate);
    } 
  }

  @Override
  public void onError(int errCode, String description) {
    if (listener != null) {
      listener.onError(errCode, description);
    } 
  }

  @Override
  public void onFinished(int i) {
    if (listener != null) {
      listener.onFinished(i);
    } 
  }

  @Override
  public void onTransfer(int completed, long total, int i, byte[] buffer) {
    if (listener != null) {
      listener.onTransfer(completed, total, i, buffer);
    } 
  }

  @Override
  public void onMessage(String description) {
    if (listener != null) {
      listener.onMessage(description);
    } 
  }

  /**
   * outParams is an array, so values the listener writes into it are visible to the code that
   * raised the event.
   */
  @Override
  public void onSecurityInfo(byte[] parts, String xmlData, String decryptCert, String signCert, boolean[] outParams) {
    if (listener != null) {
      listener.onSecurityInfo(parts, xmlData, decryptCert, signCert, outParams);
    } 
  }

  /**
   * This changes the same core debug flag that the constructor turns on by default.
   */
  public void setDebug(boolean debug) throws ComponentException {
	    if (core != null) {
	    	core.setDebugMode(debug);
	    }
  }

  @Override
  public void configure(ConnectionSettings settings) throws ComponentException {
	  core.configure(settings);
	  
  }

  public void setBufferSize(int size) throws ComponentException {
	  core.setBufferSize(size);
	  
  }
}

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
  public SecureConnection(Object ssl, Object events) {
    super(new HeaderTable(), events);
    // Events are forwarded only when the first argument implements the listener interface.
    // Otherwise every event handler below drops them.
    if (ssl instanceof SecureConnectionListener) {
      listener = (SecureConnectionListener) ssl;
    }

    // Create internal core object
    core = new SecureChannelCore(this, events);

    // Set defaults
    try {
      // The core starts in debug mode; setDebug can switch it later.
      core.setDebugMode(true);
      core.setSecurityMode(2);
    } catch (ComponentException ex) { }
    fromHeader = "AS3-From";
    toHeader = "AS3-To";
    versionHeader = "AS3-Version";
  }
  
  public void setSubject(String templ) {
	  this.subject = templ;
  }

  public void setTempDir(String tdir) {
	  this.setTempPath(tdir);
	  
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
	    // Queries return the value as text and a set returns an empty string. SignatureType and
	    // EncryptionType are query-only, so setting them has no effect.
	    if (setting.is("SignatureType")) {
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
	      // This setting and setTimeout read and write the same core timeout.
	      if (setting.isQuery())
	        return core.getTimeout() + "";
	      else
	        core.setTimeout(setting.getIntValue());
	    } else if (setting.is("MaskSensitiveData") || setting.is("MaskSensitive")) {
	      // MaskSensitiveData and MaskSensitive are two names for one core flag.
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
	      // Any setting not named here is handled by the core, and its answer is returned as is.
	      return core.handleSetting(setting);
	    }
	    return "";
	}
  //////////////////////////////////////////////////////////////////////////////////////////////
  // Methods
  //////////////////////////////////////////////////////////////////////////////////////////////
  @Override
  public void finish() throws ComponentException {
	  core.finish();
  }

  @Override
  void finishInternal() throws ComponentException {
    core.finishInternal();
  }

  public void setLocalAddress(String templ) {
    core.setLocalAddress(templ);
  }

  public void setLogFile(String templ) {
	  core.setLogFile(templ);
  }

  public void setRemoteHost(String templ) throws ComponentException {
    core.setRemoteHost(templ);
  }

  @Override
  public int getTimeout() {
    return core.getTimeout();
  }

  @Override
  public void setTimeout(int templ) {
	  // The timeout lives only in the core; this class keeps no copy of it.
	  core.setTimeout(templ);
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

  @Override
  public void onSecurityInfo(byte[] parts, String xmlData, String decryptCert, String signCert, boolean[] outParams) {
    if (listener != null) {
      listener.onSecurityInfo(parts, xmlData, decryptCert, signCert, outParams);
    } 
  }

  public void setDebug(boolean debug) throws ComponentException {
	    // Debug mode changes only when a core exists; otherwise the call does nothing.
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

/*
 * Connects a MailClient to an optional MailListener. It creates and configures the client with
 * default settings and exposes a few client calls. As the client's MailEventHandler, it receives
 * the client's callbacks and passes each one on to the listener. When no parent is given, the
 * adapter itself is passed as the parent. Each notify method is a pass-through that does nothing
 * while no listener is set.
 */
package PeldeTec;

public class MailClientAdapter implements MailEventHandler
{
	private MailClient mailClient = null;
	private MailListener listener = null;
	
	/**
	 * With no listener, the client's callbacks still arrive here but are dropped.
	 */
	public MailClientAdapter()
	{
		this(null);
	}
	
	public MailClientAdapter(MailListener listener)
	{
		this(listener,null);
	}
	
	public MailClientAdapter(MailListener listener, Object parent)
	{
		this.listener = listener;
		try
		{
			// Passing this as the handler is how the client's events come back through the notify
			// methods below.
			mailClient = new MailClient(this,parent==null?this:parent);
			// defaults are applied while the client is flagged as initializing
			mailClient.initializing = true;
			
			mailClient.setAutoDecode(false);
			mailClient.setAuthMechanism(0);
			mailClient.setIdle(false);
			mailClient.setUser("");
			mailClient.setMailbox("Inbox");
			mailClient.setPassword("");
			mailClient.setServer("");
			mailClient.setPeek(false);
			mailClient.setSearchCriteria("");
			mailClient.setHashAlgorithm("SHA256");
			mailClient.setCertificate("");
			mailClient.setPort(0);
			mailClient.setSslStartMode(3);
			mailClient.setTimeout(60);
			mailClient.setLocalHost("");
		}
		catch (MailException e)
		{
		}
		// This runs after the try block, so the flag is cleared even when one of the setters
		// throws part way through the defaults.
		mailClient.initializing = false;
	}
	
    /**
     * Any MailException is rethrown as a WrappedException; since no checked exception is declared,
     * callers receive it unchecked.
     */
    public void addItem(String text)
    {
    	try
    	{
    		mailClient.add(new MailEntry(text));
    	}
    	catch(MailException e)
    	{
    		throw new WrappedException(e);
    	}
    }
    public void addEntry(int code,String name,String value,String extra)
    {
    	try
    	{
    		mailClient.add(new MailEntry(code,name,value,extra));
    	}
    	catch(MailException e)
    	{
    		throw new WrappedException(e);
    	}
    }
    /**
     * Returns the client's config value for the named setting, and reports failures the same way
     * addItem does.
     */
    public String getSetting(String setting)
    {
    	try
    	{

    		return mailClient.config(setting);
    	}
    	catch(MailException e)
    	{
    		throw new WrappedException(e);
    	}
    }
    @Override
    public void notifyItem(String arg0, int arg1, String arg2)
    {
    	// The listener is checked on every call, so each callback is simply ignored while no
    	// listener is set.
    	if(listener!=null)  listener.onItem(arg0,arg1,arg2);
    }
    @Override
    public void notifyCount(int arg0)
    {
    	if(listener!=null) listener.onCount(arg0);
    }
    @Override
    public void notifyValue(String arg0, String arg1)
    {
    	if(listener!=null)  listener.onValue(arg0,arg1);
    }
    @Override
    public void notifyFlags(String arg0, boolean[] arg1)
    {
    	if(listener!=null) listener.onFlags(arg0,arg1);
    }
    @Override
    public void notifyPair(String arg0, String arg1, String arg2)
    {
    	if(listener!=null) listener.onPair(arg0,arg1,arg2);
    }
    @Override
    public void notifyTriple(String arg0, String arg1, String arg2)
    {
    	if(listener!=null) listener.onTriple(arg0,arg1,arg2);
    }
    @Override
    public void notifyRecord(String arg0, String arg1, String arg2, String arg3, String arg4, long arg5)
    {
    	if(listener!=null) listener.onRecord(arg0,arg1,arg2,arg3,arg4,arg5);
    }
	@Override
	public void notifyDetails(String arg0, long arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8)
    {
		if(listener!=null) listener.onDetails(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8);
    }
    @Override
    public void notifyMessage(int arg0,String arg1)
    {
		if(listener!=null) listener.onMessage(arg0,arg1);
    }
    @Override
    public void notifyBytes(byte[] arg0,String arg1,String arg2,String arg3,boolean[] arg4)
    {
		if(listener!=null) listener.onBytes(arg0,arg1,arg2,arg3,arg4);
    }
    @Override
    public void notifyText(String arg0)
    {
		if(listener!=null) listener.onText(arg0);
    }
    @Override
    public void notifyStatus(int arg0)
    {
		if(listener!=null) listener.onStatus(arg0);
    }
    @Override
    public void notifyProgress(int arg0, long arg1, int arg2, String arg3)
    {
		if(listener!=null) listener.onProgress(arg0,arg1,arg2,arg3);
    }
}

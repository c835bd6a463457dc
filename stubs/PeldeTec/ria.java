// Stand-in for the outside SFTP engine under its short name: keeps its settings and the commands
// handed to it, and opens no connection. The setting names are the stand-in's own reading of the
// setters and the defaults the wrapper gives them.
package PeldeTec;

public class ria extends EngineSettings<ComponentException> {
	public ria(lxa events, Object owner) {
		super(ComponentException::new);
	}

	public void a(ir command) throws ComponentException { entries.add(command); }
	public void e(boolean active) throws ComponentException { put("Active", active); }
	public void al(String localHost) throws ComponentException { put("LocalHost", localHost); }
	public void f_(String localFile) throws ComponentException { put("LocalFile", localFile); }
	public void w(int localPort) throws ComponentException { put("LocalPort", localPort); }
	public void m(int startByte) throws ComponentException { put("StartByte", startByte); }
	public void x(int fileAttributes) throws ComponentException { put("FileAttributes", fileAttributes); }
	public void a_(String remoteFile) throws ComponentException { put("RemoteFile", remoteFile); }
	public void l(String remotePath) throws ComponentException { put("RemotePath", remotePath); }
	public void j(String user) throws ComponentException { put("User", user); }
	public void n(int authMode) throws ComponentException { put("AuthMode", authMode); }
	public void g(String password) throws ComponentException { put("Password", password); }
	public void k(String openMode) throws ComponentException { put("OpenMode", openMode); }
	public void F(String host) throws ComponentException { put("Host", host); }
	public void G(int port) throws ComponentException { put("Port", port); }
	public void i(int timeout) throws ComponentException { put("Timeout", timeout); }
	public void E(String knownHostKey) throws ComponentException { put("KnownHostKey", knownHostKey); }
}

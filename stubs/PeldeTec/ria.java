// Stand-in for the outside SFTP engine under its short name: keeps its settings and the commands
// handed to it, and opens no connection. The setting names are the stand-in's own reading of the
// setters and the defaults the wrapper gives them.
package PeldeTec;

public class ria extends EngineSettings<tla> {
	public ria(lxa events, Object owner) {
		super(tla::new);
	}

	public void a(ir command) throws tla { entries.add(command); }
	public void e(boolean active) throws tla { put("Active", active); }
	public void al(String localHost) throws tla { put("LocalHost", localHost); }
	public void f_(String localFile) throws tla { put("LocalFile", localFile); }
	public void w(int localPort) throws tla { put("LocalPort", localPort); }
	public void m(int startByte) throws tla { put("StartByte", startByte); }
	public void x(int fileAttributes) throws tla { put("FileAttributes", fileAttributes); }
	public void a_(String remoteFile) throws tla { put("RemoteFile", remoteFile); }
	public void l(String remotePath) throws tla { put("RemotePath", remotePath); }
	public void j(String user) throws tla { put("User", user); }
	public void n(int authMode) throws tla { put("AuthMode", authMode); }
	public void g(String password) throws tla { put("Password", password); }
	public void k(String openMode) throws tla { put("OpenMode", openMode); }
	public void F(String host) throws tla { put("Host", host); }
	public void G(int port) throws tla { put("Port", port); }
	public void i(int timeout) throws tla { put("Timeout", timeout); }
	public void E(String knownHostKey) throws tla { put("KnownHostKey", knownHostKey); }
}

// Stand-in for the outside AS4 client engine's base, under its short name: keeps its settings
// (AuthScheme, User, Password), builds the received message from the headers and stream it is
// handed, and opens no connection.
package PeldeTec;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class jk extends EngineSettings<ComponentException> {
	protected ps K;
	protected InputStream O;
	private String headers;

	public jk(String name, Object events, Object owner) {
		super(ComponentException::new);
		put("AuthScheme", 0);
		put("User", "");
		put("Password", "");
	}

	public String config(String setting) throws ComponentException {
		return a(new nja(setting));
	}

	protected String a(nja property) throws ComponentException {
		return handleSetting(property);
	}

	protected ps a(oha context, kha session, int arg3, int arg4) {
		return new ps();
	}

	/** Reads one line of bytes up to LF (a CR before it is dropped); "" at an empty line or the end. */
	protected String a(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c; (c = in.read()) >= 0 && c != '\n'; )
			line.append((char) c);
		int n = line.length();
		return n > 0 && line.charAt(n - 1) == '\r' ? line.substring(0, n - 1) : line.toString();
	}

	protected void B(String headers) { this.headers = headers; }
	protected void aj() { K = new ps(); }
	protected void ak() {
		try {
			K.body = O.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	protected String aq() { return headers; }
	protected void K(String headers) { K.headers = headers; }

	protected int bl() { return getInt("AuthScheme"); }
	protected void w(int scheme) { put("AuthScheme", scheme); }
	protected String D() { return get("User"); }
	protected void E(String user) { put("User", user); }
	protected String E() { return get("Password"); }
	protected void F(String password) { put("Password", password); }

	/** Hooks and events that the engine's subclasses extend; the stand-in does nothing more with them. */
	protected void ah() {}
	protected void ai() {}
	public void b(String name, String value) {}
	public void a(String a, String b, String c, String d) {}
	public void a(String a, String b, String c, byte[] data) {}
}

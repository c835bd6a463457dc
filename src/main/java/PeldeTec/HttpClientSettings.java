/*
 * Settings component built on jk under the name "AS4Client" that reads and writes named properties
 * through a(nja). A true property.c() is a read and returns the current value as a string;
 * otherwise the value is stored and "" is returned. Names not handled here go to the base class.
 * Setting ResponseFile reads a header block from the start of that file, hands the headers and the
 * rest of the stream to the base class, and loads the response. Events are passed to the delegate,
 * some before and some after the base class handles them.
 */
package PeldeTec;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Properties are read or written by name. Events are forwarded to the delegate only when the first
 * constructor argument is an HttpClientSettingsDelegate.
 */
public class HttpClientSettings extends jk {
	private HttpClientSettingsDelegate delegate = null;
	private String postToFile = null;
	private boolean includeHeaders = true;
	private String messageHeaders = null;
	private String responseFile = null;
	private String responseHeaders = null;

	/**
	 * Any other events object is passed only to super and receives none of the forwarded calls
	 * below.
	 */
	public HttpClientSettings(Object events, Object owner) {
		super("AS4Client", events, owner);
		if (events instanceof HttpClientSettingsDelegate) {
			delegate = (HttpClientSettingsDelegate)events;
		}
	}

	/**
	 * The base result is kept in K as well as being returned.
	 */
	protected ps a(oha context, kha session,
			int arg3, int arg4) {
		K = super.a(context, session, arg3, arg4);
		return K;
	}

	/**
	 * Runs aj, ak, then K(aq()) in this order, once O holds the response stream.
	 */
	private void loadResponseFile() {
		aj();
		ak();
		K(aq());
	}

	/**
	 * For example, reading IncludeHeaders while it is true returns "True", and writing it stores
	 * property.g() and returns "".
	 */
	protected String a(nja property)
			throws ComponentException {
		if (property.a("AuthScheme")) {
			if (property.c()) {
				// Appending "" turns the getter's value into its string form.
				return bl() + "";
			}
			w(property.h());
		} else if (property.a("User")) {
			if (property.c()) {
				return D() + "";
			}
			E(property.f());
		} else if (property.a("Password")) {
			if (property.c()) {
				return E() + "";
			}
			F(property.f());
		} else if (property.a("PostToFile")) {
			if (property.c()) {
				return postToFile;
			}
			postToFile = property.f();
		} else if (property.a("IncludeHeaders")) {
			if (property.c()) {
				return includeHeaders ? "True" : "False";
			}
			includeHeaders = property.g();
		} else if (property.a("MessageHeaders") && property.c()) {
			// MessageHeaders can only be read here; a write of it matches no branch and goes to
			// super.a(property).
			return messageHeaders;
		} else if (property.a("ResponseHeaders")) {
			if (property.c()) {
				return responseHeaders;
			}
			responseHeaders = property.f();
		} else if (property.a("ResponseFile")) {
			if (property.c()) {
				return responseFile;
			}

			// Header lines are read from the file start until an empty line or end of stream,
			// joined with CRLF. This happens only when StringUtil.isNullOrEmpty(responseHeaders) holds; otherwise the
			// set value is kept.
			InputStream responseStream = null;
			// The path is stored before the file is opened, so it keeps the new value even if
			// opening fails.
			responseFile = property.f();
			try
			{
				responseStream = new FileInputStream(responseFile);
				if (StringUtil.isNullOrEmpty(responseHeaders)) {
					responseHeaders = "";
					do {
						String headerLine = a(responseStream);
						// The loop reads at least one line. If a() returns "A: 1", then "B: 2",
						// then "", the headers become "A: 1\r\nB: 2\r\n".
						if (headerLine.length() <= 0) break;
						responseHeaders += headerLine;
						responseHeaders += "\r\n";
					} while (responseStream.available() > 0);
				}
				// B gets the headers whether they came from the file or were set earlier.
				B(responseHeaders);
				// O receives the stream positioned after the header block, before loadResponseFile
				// uses it.
				O = responseStream;

				loadResponseFile();
			} catch (Exception exception) {
				// Any failure is rethrown as ComponentException; errors while closing the stream are ignored.
				throw new ComponentException(exception);
			} finally {
				if (responseStream != null) {
					try
					{
						responseStream.close();
					}
					catch (IOException ignored)
					{
					}
				}
			}
		} else {
			return super.a(property);
		}
		return "";
	}

	protected void ah()
	{
		super.ah();
	}

	protected void ai()
	{
		super.ai();
	}

	/**
	 * The base class handles this first and the delegate second, which is the reverse of the two
	 * a(...) overloads below.
	 */
	public void b(String name, String value)
	{
		super.b(name, value);
		if (delegate != null) {
			delegate.a(name, value);
		}
	}

	public void a(String paramString1, String paramString2, String paramString3, String paramString4)
	{
		if (delegate != null) {
			delegate.a(paramString1, paramString2, paramString3, paramString4);
		}
		super.a(paramString1, paramString2, paramString3, paramString4);
	}

	public void a(String paramString1, String paramString2, String paramString3, byte[] paramArrayOfByte)
	{
		if (delegate != null) {
			delegate.a(paramString1, paramString2, paramString3, paramArrayOfByte);
		}
		super.a(paramString1, paramString2, paramString3, paramArrayOfByte);
	}

	/**
	 * From here on the callbacks go only to the delegate and not to the base class. Their delegate
	 * method names differ from their own; for example, b(int, String) calls delegate.a.
	 */
	public void b(int paramInt, String paramString) {
		if (delegate != null) {
			delegate.a(paramInt, paramString);
		}
	}
	public void c(int paramInt, String paramString) {
		if (delegate != null) {
			delegate.b(paramInt, paramString);
		}
	}
	public void g(int paramInt) {
		if (delegate != null) {
			delegate.a(paramInt);
		}
	}
	public void a(int paramInt, String paramString) {
		if (delegate != null) {
			delegate.c(paramInt, paramString);
		}
	}
	public void a(String paramString1, String paramString2) {
		if (delegate != null) {
			delegate.b(paramString1, paramString2);
		}
	}
	public void a(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, boolean isNr) {
		if (delegate != null) {
			delegate.a(paramString1, paramString2, paramString3, paramString4, paramString5, isNr);
		}
	}
	public void h(int paramInt) {
		if (delegate != null) {
			delegate.b(paramInt);
		}
	}
	public void a(int paramInt1, long paramLong, int paramInt2, byte[] paramArrayOfByte) {
		if (delegate != null) {
			delegate.a(paramInt1, paramLong, paramInt2, paramArrayOfByte);
		}
	}
	public void a(String paramString1, String[] paramArrayOfString, String paramString2, boolean[] paramArrayOfBoolean) {
		if (delegate != null)
			delegate.a(paramString1, paramArrayOfString, paramString2, paramArrayOfBoolean);
	}
}

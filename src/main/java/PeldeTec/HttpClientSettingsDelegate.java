/*
 * Declares twelve callbacks that an implementer must supply, all overloaded under the names a, b
 * and c and told apart only by their parameter lists.
 */
package PeldeTec;

/** Delegate of HttpClientSettings: receives the AS4 client's events. */
public interface HttpClientSettingsDelegate {
	/**
	 * A call site picks an overload by its argument types, so a(int) and b(int), for example,
	 * differ only in name.
	 */
	void a(String paramString1, String paramString2);
	void a(String paramString1, String paramString2, String paramString3, String paramString4);
	void a(String paramString1, String paramString2, String paramString3, byte[] paramArrayOfByte);
	void a(int paramInt, String paramString);
	void b(int paramInt, String paramString);
	void a(int paramInt);
	void c(int paramInt, String paramString);
	void b(String paramString1, String paramString2);
	void a(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, boolean isNr);
	void b(int paramInt);
	void a(int paramInt1, long paramLong, int paramInt2, byte[] paramArrayOfByte);
	void a(String paramString1, String[] paramArrayOfString, String paramString2, boolean[] paramArrayOfBoolean);
}

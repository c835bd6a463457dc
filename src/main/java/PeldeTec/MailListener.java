package PeldeTec;

/** Listener of MailClientAdapter: receives the mail client engine's events. */
public interface MailListener {
	void onItem(String arg0, int arg1, String arg2);
	void onCount(int arg0);
	void onValue(String arg0, String arg1);
	void onFlags(String arg0, boolean[] arg1);
	void onPair(String arg0, String arg1, String arg2);
	void onTriple(String arg0, String arg1, String arg2);
	void onRecord(String arg0, String arg1, String arg2, String arg3, String arg4, long arg5);
	void onDetails(String arg0, long arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8);
	void onMessage(int arg0, String arg1);
	void onBytes(byte[] arg0, String arg1, String arg2, String arg3, boolean[] arg4);
	void onText(String arg0);
	void onStatus(int arg0);
	void onProgress(int arg0, long arg1, int arg2, String arg3);
}

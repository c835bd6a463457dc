// Stand-in for the outside mail client engine's (MailClient) callback interface: the events it raises.
package PeldeTec;

public interface MailEventHandler {
	void notifyItem(String arg0, int arg1, String arg2);
	void notifyCount(int arg0);
	void notifyValue(String arg0, String arg1);
	void notifyFlags(String arg0, boolean[] arg1);
	void notifyPair(String arg0, String arg1, String arg2);
	void notifyTriple(String arg0, String arg1, String arg2);
	void notifyRecord(String arg0, String arg1, String arg2, String arg3, String arg4, long arg5);
	void notifyDetails(String arg0, long arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8);
	void notifyMessage(int arg0, String arg1);
	void notifyBytes(byte[] arg0, String arg1, String arg2, String arg3, boolean[] arg4);
	void notifyText(String arg0);
	void notifyStatus(int arg0);
	void notifyProgress(int arg0, long arg1, int arg2, String arg3);
}

package PeldeTec;

/** Listener of SshConnection over the sea engine: receives that engine's events. */
public interface SshConnectionListener {
	void a(String residue, int code, String message, int[] blob, String[] mac, String[] head, String[] foot);
	void a(String command, int code, boolean[] result);
	void a(String host, String port, String userName, int loginTimeOut, long commandTimeOut, String sessionAddress, String sessionPort, int ref, long ver, long lease, long machine, int process, int volume, String path, boolean zipped, int[] result);
	void a(String host, String port, String command, boolean isReturn, int[] result);
	void b(String host, String port, String command, boolean isReturn, int[] result);
	void a(String host, int port, String command);
	void b(String host, int port, String command);
	void a(String host, String port, String command, String outcome, int[] result);
	void a(String host, String port, String command, int code, int gentle, int commandTimeOut, long runAs, String sessionAddress, String sessionUser, int sessionPort, long sessionPrinter, long sessionTerminal, long sessionPage, int width, int height, String pixelwidth, String[] environment, boolean antiForensic, int[] result);
	void a(String host, String port, String command, long queue, int priority, int[] result);
	void c(String host, String port, String command, boolean isReturn, int[] result);
	void a(String host, String port, String command, String outcome, int space, boolean antiForensic, int[] result);
	void a(String host, String port, String exception, long maxClock, boolean timeOuted, int[] result);
	void a(String host, String port, String script, int count, int[] result, long[] memoryUsed, String[] error, String[] result2, int[] result3, long[] powerUsed, long[] cpu, long[] clock, int[] flag, int[] stamp, String[] exception, int[] id);
	void a(String host, int port, String script, String outcome);
	void a(String host, String port, String command, int code, String[] context, int[] result);
	void b(String host, String port, String command, int code, long memoryUsed, String userName, String path, int stdout, long commandTimeOut, long clock, long startClock, int deadLock, int state, String detail, boolean zipped, int[] result);
	void a(String app, String residue);
	void a(String stderr, String application, String location, String command, String detection, boolean[] running, boolean[] paused, String[] pauseAction, String[] result, String exception);
}

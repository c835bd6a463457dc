// Stand-in for the outside SFTP engine's command entry under its short name: a ClientEntry (a
// command text, or a timeout, path name, access modes and upload file).
package PeldeTec;

public class ir extends ClientEntry {
	public ir(String command) {
		super(command);
	}

	public ir(int timeout, String pathname, String accessModes, String uploadFile) {
		super(timeout, pathname, accessModes, uploadFile);
	}
}

package PeldeTec;

/** The key marker of a column: the kind of key, and the column's position in it (-1: none). */
public class KeyMarker {
	public enum Kind { Ultimate }

	public final Kind kind;
	public final int position;

	public KeyMarker(Kind kind, int position) {
		this.kind = kind;
		this.position = position;
	}
}

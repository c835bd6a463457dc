package PeldeTec;

/** The key marker of a column: the kind of key, and the column's position in it (-1: none). */
public class qee {
	public enum a { Ultimate }

	public final a kind;
	public final int position;

	public qee(a kind, int position) {
		this.kind = kind;
		this.position = position;
	}
}

package PeldeTec;

/** One path of a PathJoin: kind JOIN item ON condition. A frozen path is shared and is copied before a change. */
public class JoinPath extends CriteriaExpression {
	final JoinType kind;
	final FromItem item;
	final Condition on;
	private final boolean frozen;

	public JoinPath(JoinType kind, FromItem item, Condition on, boolean frozen) {
		this.kind = kind;
		this.item = item;
		this.on = on;
		this.frozen = frozen;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public static Builder builder(JoinPath path) {
		return new Builder(path);
	}

	@Override
	public String toString() {
		String i = item instanceof JoinItem ? "(" + item + ")" : item.toString();
		return kind.text + " " + i + (on != null ? " ON " + on : "");
	}

	/** Copies a path into an unfrozen one. */
	public static class Builder {
		private final JoinPath path;

		Builder(JoinPath path) {
			this.path = path;
		}

		public JoinPath build() {
			return new JoinPath(path.kind, path.item, path.on, false);
		}
	}
}

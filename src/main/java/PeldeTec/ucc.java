package PeldeTec;

import java.util.List;

/** Replaces a table plan whose table is a target table by the target's override, else by its substitute. */
public class ucc {
	private final List<mfc> targets;
	private final znb overrides;

	public ucc(List<mfc> targets, znb overrides) {
		this.targets = targets;
		this.overrides = overrides;
	}

	public void a(SelectStatement stmt) {
		if (!(stmt.getPlan() instanceof TableSource))
			return;
		TableSource t = (TableSource) stmt.getPlan();
		for (mfc m : targets) {
			if (m.name.equalsIgnoreCase(t.name)) {
				String o = overrides != null ? overrides.get(m.name) : null;
				if (t.alias == null)
					t.alias = t.name;
				t.name = o != null ? o : m.substitute;
				return;
			}
		}
	}
}

package PeldeTec;

import java.util.List;

/** Replaces a table plan whose table is a target table by the target's override, else by its substitute. */
public class TableSubstituter {
	private final List<TableSubstitution> targets;
	private final TableOverrides overrides;

	public TableSubstituter(List<TableSubstitution> targets, TableOverrides overrides) {
		this.targets = targets;
		this.overrides = overrides;
	}

	public void substitute(SelectStatement stmt) {
		if (!(stmt.getPlan() instanceof TableSource))
			return;
		TableSource table = (TableSource) stmt.getPlan();
		for (TableSubstitution target : targets) {
			if (target.name.equalsIgnoreCase(table.name)) {
				String override = overrides != null ? overrides.get(target.name) : null;
				if (table.alias == null)
					table.alias = table.name;
				table.name = override != null ? override : target.substitute;
				return;
			}
		}
	}
}

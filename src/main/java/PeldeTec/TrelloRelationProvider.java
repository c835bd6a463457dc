/*
 * Chooses, for a queried table, the parent relation it must be read through, going by the query
 * criteria and the connection settings. findRelations tests its cases in order. It returns one
 * Relation to Boards, BoardStars or Organizations, or an empty list when no case applies. The
 * skipped-table names live in one static table shared by all instances.
 */
package PeldeTec;

import java.util.ArrayList;
import java.util.Hashtable;

public class TrelloRelationProvider extends RelationProviderBase {
	private static final Hashtable<String, String> skippedTables = new Hashtable<String, String>();
	
	public TrelloRelationProvider(TableDefinition table, DataSourceContext ds) {
		super(table, ds);
		// Every construction puts the same six names again; put replaces equal keys, so the table
		// stays at six entries.
		initSkippedTables();
		relationsEnabled = true;
	}

	private void initSkippedTables() {
		skippedTables.put("cardlabels", "");
		skippedTables.put("boardplugins", "");
		skippedTables.put("cardmembers", "");
		skippedTables.put("cardstickers", "");
		skippedTables.put("cardattachments", "");
		skippedTables.put("memberships", "");
	}

	@Override
	public ArrayList<Relation> findRelations(String table) throws SchemaException {
		ArrayList<Relation> result = new ArrayList<Relation>();
		// A criterion value wins over the OrganizationId setting; only the Comments branch uses
		// orgId.
		String orgId = criteria.contains("organizationid") ? 
				criteria.get("organizationid").getValue() : settings.get("OrganizationId");
		// The lookup lowercases the table name, so table must not be null; e.g. a cards query that
		// has a cardid criterion skips this branch, matches no later one and ends with an empty
		// list.
		if (skippedTables.containsKey(table.toLowerCase())
				|| (StringUtil.equalsIgnoreCase(table, "labels") && !criteria.contains("labelid"))
				|| (StringUtil.equalsIgnoreCase(table, "lists") && !criteria.contains("listid"))
				|| (StringUtil.equalsIgnoreCase(table, "cards") && !criteria.contains("cardid"))
				|| (StringUtil.contains(new String[] { "cardchecklists", "checklistitems" }, table, true)
						&& !criteria.contains("checklistid") && !criteria.contains("cardid"))) {
			return boardRelation(result);
		} else if (table.equalsIgnoreCase("Comments")
				&& !containsAnyKey(criteria.getAll(), new String[] { "boardid", "listid", "memberid" })) {
			// Comments without a board, list or member filter are read through the organization's boards.
			if (StringUtil.isEmpty(orgId))
				return result;
			
			// Single quotes are doubled inside the filter, e.g. ab'c becomes 'ab''c'.
			result.add(new Relation("BoardId", "Boards", "BoardId", "BoardId", 
					"WHERE OrganizationId = '" + orgId.replace("'", "''") + "'"));
		} else if (table.equalsIgnoreCase("Boards")
				&& criteria.contains("starred")
				&& StringUtil.equalsIgnoreCase(criteria.get("starred").getValue(), "true")) {
			result.add(new Relation("BoardId", "BoardStars", "ID", "BoardId", ""));
		} else if (StringUtil.contains(new String[] { "organizationMembers", "Exports" }, table, true)
				|| shouldIncludeOrgBoards(table)) {
			return orgRelation(result);
		}

		return result;
	}

	/**
	 * True for a Boards query of criteria type 0 with no BoardId and no MemberID set,
	 * when IncludeOrganizationBoards is on.
	 */
	private boolean shouldIncludeOrgBoards(String table) {
		// All five conditions must hold; board and member ids are read from settings, not
		// criteria, and false is passed as the fallback for IncludeOrganizationBoards.
		return StringUtil.equalsIgnoreCase(table, "BOARDS")
				&& criteria.getType() == 0
				&& StringUtil.isEmpty(settings.get("boardid"))
				&& StringUtil.isEmpty(settings.get("MemberID"))
				&& settings.getBoolean("IncludeOrganizationBoards", false);
	}

	/**
	 * Returns on the first key found; an empty key array gives false.
	 */
	private static boolean containsAnyKey(Hashtable<String, Criterion> table, String[] keys) {
		for (String key : keys) {
			if (table.containsKey(key))
				return true;
		}
		return false;
	}

	private ArrayList<Relation> boardRelation(ArrayList<Relation> result) {
		result.add(new Relation("BoardId", "Boards", "BoardId", "BoardId", ""));
		return result;
	}

	private ArrayList<Relation> orgRelation(ArrayList<Relation> result) {
		result.add(new Relation("OrganizationId", "Organizations", "OrganizationId", "OrganizationId", ""));
		return result;
	}
}

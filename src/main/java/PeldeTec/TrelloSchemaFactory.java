package PeldeTec;

import java.util.Hashtable;

/**
 * Columns listed in keyColumns for a table are reported with a KeyMarker; all other column metadata
 * comes from the superclass.
 */
public class TrelloSchemaFactory extends SchemaFactory {
	protected Hashtable<String, String[]> keyColumns = new Hashtable<String, String[]>(); // key columns per table

	public TrelloSchemaFactory() {
		// Map keys are lowercase table names, so a lookup only hits when toLowerCase yields that same
		// form.
		keyColumns.put("boards", new String[] {"BoardId", "OrganizationId", "MemberId"});
		keyColumns.put("memberships", new String[] {"BoardId", "MemberId"});
		keyColumns.put("cards",  new String[] {"BoardId", "CardId"});
		keyColumns.put("cardmembers", new String[] {"BoardId"});
		keyColumns.put("cardlabels", new String[] {"BoardId"});
		keyColumns.put("cardstickers", new String[] {"BoardId"});
		keyColumns.put("lists",  new String[] {"BoardId", "ListId"});
		keyColumns.put("cardattachments",  new String[] {"BoardId"});
		keyColumns.put("checklistitems",  new String[] {"BoardId", "CardId", "ChecklistId"});
		keyColumns.put("cardchecklists",  new String[] {"BoardId", "CardId", "ChecklistId"});
		keyColumns.put("labels",  new String[] {"BoardId", "LabelId"});
		keyColumns.put("actions",  new String[] {"OrganizationId", "BoardId", "MemberId", "ListId"});
		keyColumns.put("comments",  new String[] {"OrganizationId", "BoardId", "MemberId", "ListId"});
		keyColumns.put("boardplugins",  new String[] {"BoardId"});
		keyColumns.put("reactions",  new String[] {"ActionId"});
		keyColumns.put("exports",  new String[] {"OrganizationID"});
		keyColumns.put("enterprises",  new String[] {"EnterpriseId"});
		keyColumns.put("plugindata",  new String[] {"CardID"});
		keyColumns.put("tokenpermissions",  new String[] {"Token"});
		keyColumns.put("organizations",  new String[] {"MemberId", "OrganizationId"});
		keyColumns.put("notifications",  new String[] {"MemberId"});
		keyColumns.put("organizationmembers",  new String[] {"OrganizationId"});
	}

	protected ServiceStatement createQuery(ProviderSettings columns, CriteriaExpression statement) {
		return new TrelloQuery(statement, columns);
	}

	/**
	 * A column found in the table's key list gets KeyMarker(Ultimate, -1); any other column goes to the
	 * superclass.
	 */
	@Override
	protected Object getKeyMarker(DatabaseObject databaseObject, SourceTable source, String column) throws SchemaException {
		String[] primaryKey = keyColumns.get(StringUtil.toLowerCase(source.getName()));

		if (StringUtil.containsIgnoreCase(primaryKey, column))
			return new KeyMarker(KeyMarker.Kind.Ultimate, -1);

		return super.getKeyMarker(databaseObject, source, column);
	}
}

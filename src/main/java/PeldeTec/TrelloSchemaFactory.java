package PeldeTec;

import java.util.Hashtable;

/**
 * Columns listed in R for a table are reported with a qee key marker; all other column metadata
 * comes from the superclass.
 */
public class TrelloSchemaFactory extends ubf {
	protected Hashtable<String, String[]> R = new Hashtable<String, String[]>(); // key columns per table

	public TrelloSchemaFactory() {
		// Map keys are lowercase table names, so a lookup only hits when toLowerCase yields that same
		// form.
		R.put("boards", new String[] {"BoardId", "OrganizationId", "MemberId"});
		R.put("memberships", new String[] {"BoardId", "MemberId"});
		R.put("cards",  new String[] {"BoardId", "CardId"});
		R.put("cardmembers", new String[] {"BoardId"});
		R.put("cardlabels", new String[] {"BoardId"});
		R.put("cardstickers", new String[] {"BoardId"});
		R.put("lists",  new String[] {"BoardId", "ListId"});
		R.put("cardattachments",  new String[] {"BoardId"});
		R.put("checklistitems",  new String[] {"BoardId", "CardId", "ChecklistId"});
		R.put("cardchecklists",  new String[] {"BoardId", "CardId", "ChecklistId"});
		R.put("labels",  new String[] {"BoardId", "LabelId"});
		R.put("actions",  new String[] {"OrganizationId", "BoardId", "MemberId", "ListId"});
		R.put("comments",  new String[] {"OrganizationId", "BoardId", "MemberId", "ListId"});
		R.put("boardplugins",  new String[] {"BoardId"});
		R.put("reactions",  new String[] {"ActionId"});
		R.put("exports",  new String[] {"OrganizationID"});
		R.put("enterprises",  new String[] {"EnterpriseId"});
		R.put("plugindata",  new String[] {"CardID"});
		R.put("tokenpermissions",  new String[] {"Token"});
		R.put("organizations",  new String[] {"MemberId", "OrganizationId"});
		R.put("notifications",  new String[] {"MemberId"});
		R.put("organizationmembers",  new String[] {"OrganizationId"});
	}

	protected xbf a(ProviderSettings source, CriteriaExpression fromStmt) {
		return new TrelloQuery(fromStmt, source);
	}

	/**
	 * A column found in the table's key list gets qee(Ultimate, -1); any other column goes to the
	 * superclass.
	 */
	@Override
	protected Object a(krb dbo, otb source, String column) throws SchemaException {
		String[] primaryKey = (String[]) R.get(StringUtil.toLowerCase(source.c()));

		if (StringUtil.containsIgnoreCase(primaryKey, column))
			return new qee(qee.a.Ultimate, -1);

		return super.a(dbo, source, column);
	}
}

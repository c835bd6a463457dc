/*
 * Maps each supported table name to the path templates usable for each StatementKind. The
 * templates are relative paths with brace placeholders and sometimes a fixed query string. The
 * static initializer fills the map once when the class loads; after that the class only reads it.
 * getEndpoints lowercases the name, checks it with supportsOperation (which in turn calls
 * hasTable) and returns the stored template array.
 */
package PeldeTec;

import java.util.HashMap;

public class TrelloEndpoints {
    /**
     * Outer keys are lower-case table names; each inner map holds only the StatementKinds a table
     * supports, so a missing inner key means the operation is not supported.
     */
    private static final HashMap<String, HashMap<StatementKind, String[]>> endpoints = new HashMap<>();

    //static block initializer: initialize endpoints
    static {
        initEndpoints();
    }

    private static void initEndpoints() {
        HashMap<StatementKind, String[]> tBoards = new HashMap<>();
        // A table with several SELECT templates gets all of them back from getEndpoints, in the
        // order written here; this class does not pick one.
        tBoards.put(StatementKind.SELECT, new String[]{
                "boards/{BoardID}?fields=all",
                "organizations/{OrganizationID}/boards",
                "members/{MemberID}/boards",
                "members/me/boards"
        });
        tBoards.put(StatementKind.DELETE, new String[]{"boards/{BoardID}"});
        // Keys must stay lower case: getEndpoints lowercases the requested name, so an upper-case
        // key could not be found through it, only through supportsOperation or hasTable called
        // directly.
        endpoints.put("boards", tBoards);

        HashMap<StatementKind, String[]> tCards = new HashMap<>();
        tCards.put(StatementKind.SELECT, new String[]{
                "cards/{CardId}",
                "boards/{BoardID}/cards?filter=all"
        });
        tCards.put(StatementKind.INSERT, new String[]{"cards"});
        tCards.put(StatementKind.UPDATE, new String[]{"cards/{CardId}"});
        tCards.put(StatementKind.DELETE, new String[]{"cards/{CardId}"});
        // cards and comments are the only tables listed for all four StatementKinds.
        endpoints.put("cards", tCards);

        HashMap<StatementKind, String[]> tCardMembers = new HashMap<>();
        // cardmembers, cardlabels and the second cards template all read the same board path, so
        // they differ only in table name.
        tCardMembers.put(StatementKind.SELECT, new String[]{"boards/{BoardID}/cards?filter=all"});
        endpoints.put("cardmembers", tCardMembers);

        HashMap<StatementKind, String[]> tCardLabels = new HashMap<StatementKind, String[]>();
        tCardLabels.put(StatementKind.SELECT, new String[]{"boards/{BoardID}/cards?filter=all"});
        tCardLabels.put(StatementKind.INSERT, new String[]{"cards/{CardID}/labels"});
        tCardLabels.put(StatementKind.DELETE, new String[]{"cards/{CardID}/idLabels/{LabelId}"});
        endpoints.put("cardlabels", tCardLabels);

        HashMap<StatementKind, String[]> tCardAttachments = new HashMap<StatementKind, String[]>();
        // cardattachments and cardstickers share this single board path, whose query string asks
        // for cards with both attachments and stickers.
        tCardAttachments.put(StatementKind.SELECT, new String[]{"boards/{BoardID}?cards=all&card_attachments=true&card_stickers=true"});
        tCardAttachments.put(StatementKind.DELETE, new String[]{"cards/{CardID}/attachments/{AttachmentId}"});
        endpoints.put("cardattachments", tCardAttachments);

        HashMap<StatementKind, String[]> tCardStickers = new HashMap<StatementKind, String[]>();
        tCardStickers.put(StatementKind.SELECT, new String[]{"boards/{BoardID}?cards=all&card_attachments=true&card_stickers=true"});
        endpoints.put("cardstickers", tCardStickers);

        HashMap<StatementKind, String[]> tMemberships = new HashMap<>();
        tMemberships.put(StatementKind.SELECT, new String[]{"boards/{BoardID}?members=all"});
        tMemberships.put(StatementKind.DELETE, new String[]{"boards/{BoardID}/members/{MemberId}"});
        endpoints.put("memberships", tMemberships);

        HashMap<StatementKind, String[]> tActions = new HashMap<>();
        // Templates with a fixed members/me segment need no placeholder value, unlike the others
        // in the list.
        tActions.put(StatementKind.SELECT, new String[]{
                "lists/{ListID}/actions",
                "boards/{BoardID}/actions",
                "members/{MemberID}/actions",
                "organizations/{OrganizationID}/actions",
                "members/me/actions"
        });
        endpoints.put("actions", tActions);

        HashMap<StatementKind, String[]> tComments = new HashMap<>();
        // Same shapes as actions, except that a cards path replaces the organizations path, each
        // with filter=commentCard appended.
        tComments.put(StatementKind.SELECT, new String[]{
                "lists/{ListID}/actions?filter=commentCard",
                "boards/{BoardID}/actions?filter=commentCard",
                "cards/{CardID}/actions?filter=commentCard",
                "members/{MemberId}/actions?filter=commentCard",
                "members/me/actions?filter=commentCard"
        });
        tComments.put(StatementKind.INSERT, new String[]{"cards/{CardID}/actions/comments"});
        // UPDATE and DELETE share one template, so the path alone does not tell the two apart;
        // only the StatementKind does.
        tComments.put(StatementKind.UPDATE, new String[]{"cards/{CardID}/actions/{CommentId}/comments"});
        tComments.put(StatementKind.DELETE, new String[]{"cards/{CardID}/actions/{CommentId}/comments"});
        endpoints.put("comments", tComments);

        HashMap<StatementKind, String[]> tTokenPermissions = new HashMap<StatementKind, String[]>();
        tTokenPermissions.put(StatementKind.SELECT, new String[]{"tokens/{Token}"});
        endpoints.put("tokenpermissions", tTokenPermissions);

        HashMap<StatementKind, String[]> tOrganizations = new HashMap<StatementKind, String[]>();
        tOrganizations.put(StatementKind.SELECT, new String[]{
                "members/{MemberID}/organizations",
                "members/me/organizations",
                "organizations/{OrganizationID}"
        });
        endpoints.put("organizations", tOrganizations);

        HashMap<StatementKind, String[]> tLists = new HashMap<StatementKind, String[]>();
        // These two templates spell placeholders in lower case ({boardid}, {listid}), so their
        // placeholder text differs from the UPDATE template's {ListId} and from the other tables.
        tLists.put(StatementKind.SELECT, new String[]{
                "boards/{boardid}/lists/all",
                "lists/{listid}?fields=all"
        });
        tLists.put(StatementKind.UPDATE, new String[]{"lists/{ListId}"});
        endpoints.put("lists", tLists);

        HashMap<StatementKind, String[]> tEnterprises = new HashMap<StatementKind, String[]>();
        tEnterprises.put(StatementKind.SELECT, new String[]{"enterprises/{EnterpriseId}"});
        endpoints.put("enterprises", tEnterprises);

        HashMap<StatementKind, String[]> tLabels = new HashMap<StatementKind, String[]>();
        tLabels.put(StatementKind.SELECT, new String[]{"boards/{BoardID}/labels", "labels/{LabelID}"});
        endpoints.put("labels", tLabels);

        HashMap<StatementKind, String[]> tNotifications = new HashMap<StatementKind, String[]>();
        // Both notification templates carry the same long query string; only the member segment
        // differs.
        tNotifications.put(StatementKind.SELECT, new String[]
                {"members/{MemberID}/notifications?entities=true&display=true&filter=all&read_filter=all&fields=all",
                 "members/me/notifications?entities=true&display=true&filter=all&read_filter=all&fields=all"
        });
        endpoints.put("notifications", tNotifications);

        HashMap<StatementKind, String[]> tCardChecklists = new HashMap<StatementKind, String[]>();
        // checklistitems below uses the identical SELECT list; only cardchecklists also supports
        // INSERT and DELETE.
        tCardChecklists.put(StatementKind.SELECT, new String[]{"boards/{BoardID}/checklists", "checklists/{ChecklistId}", "cards/{CardID}/checklists"});
        tCardChecklists.put(StatementKind.INSERT, new String[]{"checklists"});
        tCardChecklists.put(StatementKind.DELETE, new String[]{"checklists/{CheckListId}"});
        endpoints.put("cardchecklists", tCardChecklists);

        HashMap<StatementKind, String[]> tCheckListItems = new HashMap<StatementKind, String[]>();
        tCheckListItems.put(StatementKind.SELECT, new String[]{"boards/{BoardID}/checklists", "checklists/{ChecklistId}", "cards/{CardID}/checklists"});
        endpoints.put("checklistitems", tCheckListItems);

        HashMap<StatementKind, String[]> tBoardPlugins = new HashMap<StatementKind, String[]>();
        tBoardPlugins.put(StatementKind.SELECT, new String[]{
                "boards/{BoardID}/boardPlugins"
        });
        endpoints.put("boardplugins", tBoardPlugins);

        HashMap<StatementKind, String[]> tReactions = new HashMap<StatementKind, String[]>();
        tReactions.put(StatementKind.SELECT, new String[]{
                "actions/{ActionId}/reactions?member=true&emoji=true"
        });
        endpoints.put("reactions", tReactions);

        HashMap<StatementKind, String[]> tBoardStars = new HashMap<StatementKind, String[]>();
        tBoardStars.put(StatementKind.SELECT, new String[]{
                "members/me?boards=starred"
        });
        endpoints.put("boardstars", tBoardStars);

        HashMap<StatementKind, String[]> tExports = new HashMap<StatementKind, String[]>();
        tExports.put(StatementKind.SELECT, new String[]{
                "organizations/{OrganizationID}/exports"
        });
        endpoints.put("exports", tExports);

        HashMap<StatementKind, String[]> tPluginData = new HashMap<StatementKind, String[]>();
        tPluginData.put(StatementKind.SELECT, new String[]{
                "cards/{CardID}/pluginData"
        });
        endpoints.put("plugindata", tPluginData);

        HashMap<StatementKind, String[]> tOrganizationPreferences= new HashMap<StatementKind, String[]>();
        tOrganizationPreferences.put(StatementKind.SELECT, new String[]{
                "members/me/organizations"
        });
        // Reads the same path as the second organizations template; only the table name differs.
        endpoints.put("organizationpreferences", tOrganizationPreferences);

        HashMap<StatementKind, String[]> tOrganizationMembers = new HashMap<StatementKind, String[]>();
        tOrganizationMembers.put(StatementKind.SELECT, new String[]{
                "organizations/{OrganizationId}/members"
        });
        // Last entry; any table not put here makes getEndpoints throw.
        endpoints.put("organizationmembers", tOrganizationMembers);
    }

    /**
     * The name passes through toLowerCase before lookup. An unknown table, an unlisted operation or a
     * null operation all give the "Table not supported" error.
     */
    public static String[] getEndpoints(String table, StatementKind operation) throws SchemaException {
        table = StringUtil.toLowerCase(table);
        // supportsOperation gets the lowercased name, so input such as "Cards" passes here as
        // "cards", while supportsOperation("Cards", ...) called directly returns false.
        if (!supportsOperation(table, operation))
            throw SchemaErrors.newSchemaError("Table not supported");
        // Neither get can return null here, because supportsOperation has just confirmed both
        // keys. The array returned is the stored one, not a copy, so writing into it changes later
        // lookups.
        return endpoints.get(table).get(operation);
    }

    /**
     * No toLowerCase here: the name must already match a stored key exactly.
     */
    public static boolean supportsOperation(String table, StatementKind operation) {
        // Checking hasTable first keeps endpoints.get(table) on the next line from being null.
        if (!hasTable(table))
            return false;
        // A null operation is simply absent from the inner map, so the result is false rather than
        // an exception.
        return endpoints.get(table).containsKey(operation);
    }

    public static boolean hasTable(String table) {
        // Exact, case-sensitive key match.
        return endpoints.containsKey(table);
    }
}

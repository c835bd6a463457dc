package PeldeTec;

import java.util.HashMap;

/**
 * Static lookup from table name to operation to relative path templates with {placeholder}
 * segments.
 */
public class TrelloEndpoints {
    /**
     * Filled only by initEndpoints during class initialization. Keys are lowercase. getEndpoints
     * hands out the stored arrays themselves, so callers must not write into them.
     */
    private static final HashMap<String, HashMap<fub, String[]>> endpoints = new HashMap<>();

    //static block initializer: initialize endpoints
    static {
        initEndpoints();
    }

    private static void initEndpoints() {
        HashMap<fub, String[]> tBoards = new HashMap<>();
        // An operation may list several templates, one per scope: a single board, an organization,
        // a member, or the current member through "me". Which template applies is decided by the
        // caller.
        tBoards.put(fub.SELECT, new String[]{
                "boards/{BoardID}?fields=all",
                "organizations/{OrganizationID}/boards",
                "members/{MemberID}/boards",
                "members/me/boards"
        });
        tBoards.put(fub.DELETE, new String[]{"boards/{BoardID}"});
        endpoints.put("boards", tBoards);

        HashMap<fub, String[]> tCards = new HashMap<>();
        tCards.put(fub.SELECT, new String[]{
                "cards/{CardId}",
                "boards/{BoardID}/cards?filter=all"
        });
        tCards.put(fub.INSERT, new String[]{"cards"});
        tCards.put(fub.UPDATE, new String[]{"cards/{CardId}"});
        tCards.put(fub.DELETE, new String[]{"cards/{CardId}"});
        endpoints.put("cards", tCards);

        HashMap<fub, String[]> tCardMembers = new HashMap<>();
        // Has no path of its own. It reads the same board card list as cards SELECT.
        tCardMembers.put(fub.SELECT, new String[]{"boards/{BoardID}/cards?filter=all"});
        endpoints.put("cardmembers", tCardMembers);

        HashMap<fub, String[]> tCardLabels = new HashMap<fub, String[]>();
        tCardLabels.put(fub.SELECT, new String[]{"boards/{BoardID}/cards?filter=all"});
        tCardLabels.put(fub.INSERT, new String[]{"cards/{CardID}/labels"});
        tCardLabels.put(fub.DELETE, new String[]{"cards/{CardID}/idLabels/{LabelId}"});
        endpoints.put("cardlabels", tCardLabels);

        HashMap<fub, String[]> tCardAttachments = new HashMap<fub, String[]>();
        // Attachments and stickers share one board request that embeds the cards with both.
        tCardAttachments.put(fub.SELECT, new String[]{"boards/{BoardID}?cards=all&card_attachments=true&card_stickers=true"});
        tCardAttachments.put(fub.DELETE, new String[]{"cards/{CardID}/attachments/{AttachmentId}"});
        endpoints.put("cardattachments", tCardAttachments);

        HashMap<fub, String[]> tCardStickers = new HashMap<fub, String[]>();
        tCardStickers.put(fub.SELECT, new String[]{"boards/{BoardID}?cards=all&card_attachments=true&card_stickers=true"});
        endpoints.put("cardstickers", tCardStickers);

        HashMap<fub, String[]> tMemberships = new HashMap<>();
        tMemberships.put(fub.SELECT, new String[]{"boards/{BoardID}?members=all"});
        tMemberships.put(fub.DELETE, new String[]{"boards/{BoardID}/members/{MemberId}"});
        endpoints.put("memberships", tMemberships);

        HashMap<fub, String[]> tActions = new HashMap<>();
        tActions.put(fub.SELECT, new String[]{
                "lists/{ListID}/actions",
                "boards/{BoardID}/actions",
                "members/{MemberID}/actions",
                "organizations/{OrganizationID}/actions",
                "members/me/actions"
        });
        endpoints.put("actions", tActions);

        HashMap<fub, String[]> tComments = new HashMap<>();
        tComments.put(fub.SELECT, new String[]{
                "lists/{ListID}/actions?filter=commentCard",
                "boards/{BoardID}/actions?filter=commentCard",
                "cards/{CardID}/actions?filter=commentCard",
                "members/{MemberId}/actions?filter=commentCard",
                "members/me/actions?filter=commentCard"
        });
        tComments.put(fub.INSERT, new String[]{"cards/{CardID}/actions/comments"});
        // UPDATE and DELETE use an identical path and differ only by operation.
        tComments.put(fub.UPDATE, new String[]{"cards/{CardID}/actions/{CommentId}/comments"});
        tComments.put(fub.DELETE, new String[]{"cards/{CardID}/actions/{CommentId}/comments"});
        endpoints.put("comments", tComments);

        HashMap<fub, String[]> tTokenPermissions = new HashMap<fub, String[]>();
        tTokenPermissions.put(fub.SELECT, new String[]{"tokens/{Token}"});
        endpoints.put("tokenpermissions", tTokenPermissions);

        HashMap<fub, String[]> tOrganizations = new HashMap<fub, String[]>();
        tOrganizations.put(fub.SELECT, new String[]{
                "members/{MemberID}/organizations",
                "members/me/organizations",
                "organizations/{OrganizationID}"
        });
        endpoints.put("organizations", tOrganizations);

        HashMap<fub, String[]> tLists = new HashMap<fub, String[]>();
        // Placeholder spelling differs between entries, for example {boardid} here and {BoardID}
        // elsewhere. Code that fills templates must match each entry exactly as written.
        tLists.put(fub.SELECT, new String[]{
                "boards/{boardid}/lists/all",
                "lists/{listid}?fields=all"
        });
        tLists.put(fub.UPDATE, new String[]{"lists/{ListId}"});
        endpoints.put("lists", tLists);

        HashMap<fub, String[]> tEnterprises = new HashMap<fub, String[]>();
        tEnterprises.put(fub.SELECT, new String[]{"enterprises/{EnterpriseId}"});
        endpoints.put("enterprises", tEnterprises);

        HashMap<fub, String[]> tLabels = new HashMap<fub, String[]>();
        tLabels.put(fub.SELECT, new String[]{"boards/{BoardID}/labels", "labels/{LabelID}"});
        endpoints.put("labels", tLabels);

        HashMap<fub, String[]> tNotifications = new HashMap<fub, String[]>();
        tNotifications.put(fub.SELECT, new String[]
                {"members/{MemberID}/notifications?entities=true&display=true&filter=all&read_filter=all&fields=all",
                 "members/me/notifications?entities=true&display=true&filter=all&read_filter=all&fields=all"
        });
        endpoints.put("notifications", tNotifications);

        HashMap<fub, String[]> tCardChecklists = new HashMap<fub, String[]>();
        tCardChecklists.put(fub.SELECT, new String[]{"boards/{BoardID}/checklists", "checklists/{ChecklistId}", "cards/{CardID}/checklists"});
        tCardChecklists.put(fub.INSERT, new String[]{"checklists"});
        tCardChecklists.put(fub.DELETE, new String[]{"checklists/{CheckListId}"});
        endpoints.put("cardchecklists", tCardChecklists);

        HashMap<fub, String[]> tCheckListItems = new HashMap<fub, String[]>();
        // Uses the same SELECT templates as cardchecklists and supports no other operation.
        tCheckListItems.put(fub.SELECT, new String[]{"boards/{BoardID}/checklists", "checklists/{ChecklistId}", "cards/{CardID}/checklists"});
        endpoints.put("checklistitems", tCheckListItems);

        HashMap<fub, String[]> tBoardPlugins = new HashMap<fub, String[]>();
        tBoardPlugins.put(fub.SELECT, new String[]{
                "boards/{BoardID}/boardPlugins"
        });
        endpoints.put("boardplugins", tBoardPlugins);

        HashMap<fub, String[]> tReactions = new HashMap<fub, String[]>();
        tReactions.put(fub.SELECT, new String[]{
                "actions/{ActionId}/reactions?member=true&emoji=true"
        });
        endpoints.put("reactions", tReactions);

        HashMap<fub, String[]> tBoardStars = new HashMap<fub, String[]>();
        // Comes from the current member's record, so only that member's starred boards are
        // covered.
        tBoardStars.put(fub.SELECT, new String[]{
                "members/me?boards=starred"
        });
        endpoints.put("boardstars", tBoardStars);

        HashMap<fub, String[]> tExports = new HashMap<fub, String[]>();
        tExports.put(fub.SELECT, new String[]{
                "organizations/{OrganizationID}/exports"
        });
        endpoints.put("exports", tExports);

        HashMap<fub, String[]> tPluginData = new HashMap<fub, String[]>();
        tPluginData.put(fub.SELECT, new String[]{
                "cards/{CardID}/pluginData"
        });
        endpoints.put("plugindata", tPluginData);

        HashMap<fub, String[]> tOrganizationPreferences= new HashMap<fub, String[]>();
        // Covers only organizations of the current member.
        tOrganizationPreferences.put(fub.SELECT, new String[]{
                "members/me/organizations"
        });
        endpoints.put("organizationpreferences", tOrganizationPreferences);

        HashMap<fub, String[]> tOrganizationMembers = new HashMap<fub, String[]>();
        tOrganizationMembers.put(fub.SELECT, new String[]{
                "organizations/{OrganizationId}/members"
        });
        endpoints.put("organizationmembers", tOrganizationMembers);
    }

    /**
     * The name passes through toLowerCase before lookup. An unknown table, an unlisted operation or a
     * null operation all give the "Table not supported" error.
     */
    public static String[] getEndpoints(String table, fub operation) throws SchemaException {
        table = StringUtil.toLowerCase(table);
        if (!supportsOperation(table, operation))
            throw pjf.e("Table not supported");
        return endpoints.get(table).get(operation);
    }

    /**
     * No toLowerCase here: the name must already match a stored key exactly.
     */
    public static boolean supportsOperation(String table, fub operation) {
        if (!hasTable(table))
            return false;
        return endpoints.get(table).containsKey(operation);
    }

    public static boolean hasTable(String table) {
        return endpoints.containsKey(table);
    }
}

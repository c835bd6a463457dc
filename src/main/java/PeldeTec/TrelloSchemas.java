package PeldeTec;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class TrelloSchemas {
  /**
   * This maps an upper-cased schema name to that schema's files, each file keyed by its
   * upper-cased file name. The static block fills it once, and nothing in this class changes it
   * afterwards. Instances hold the inner maps by reference rather than copying them.
   */
  private static Hashtable<String, Hashtable<String, String>> schemaFiles = new Hashtable<String, Hashtable<String, String>>();
  /**
   * This map runs parallel to schemaFiles and is keyed by the same upper-cased schema names. Each
   * list holds one metadata row per table or view script of that schema.
   */
  private static Hashtable<String, List<String[]>> tableMetadata = new Hashtable<String, List<String[]>>();
  
  /**
   * These defaults survive only when forName is given an unknown schema name. Otherwise both
   * fields are replaced by the shared static entries, so they never hold per-instance data for a
   * known schema.
   */
  private Hashtable<String, String> files = new Hashtable<String, String>();
  private List<String[]> tables = new ArrayList<String[]>();

  
  /**
   * The constructor is private so that instances come only from forName and getDefault, which
   * attach the shared file map and table list.
   */
  private TrelloSchemas() { }

  static {
    // The table metadata is registered before any script text is built. Both maps end up keyed by
    // "TRELLO", and forName relies on finding the same key in each.
    initTableMetadata();
    Hashtable<String, String> coreFiles = new Hashtable<String, String>();
    // The key is upper-cased here, and isKnown and forName upper-case their argument, so schema
    // names match regardless of case. The scripts are put into coreFiles after this registration.
    // Because the map is held by reference, they still appear under this key.
    schemaFiles.put("Trello".toUpperCase(), coreFiles);

    // This holds each finished script only until it is stored. The map keeps its own reference to
    // the String, so reassigning this variable for the next script does not disturb entries
    // already stored.
    String schema = null;
    
    // One builder is reused for every script. toString copies the current contents into a new
    // String, so the setLength(0) after each put leaves the stored script intact. A missing reset
    // would glue the previous script onto the front of the next one.
    StringBuilder schemaBuilder = new StringBuilder();
    // Every table script is one XML text with a fixed shape. An outer rsb:script element comes
    // first, then an rsb:info block listing the columns, then one nested rsb:script for each
    // supported method. The outer element opened here is closed by the last append before
    // toString, so new blocks for a table must be appended before that closing tag.
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Actions\" description=\"Lists different actions made on Organization/Board/Card determined by type.\">");
    // Attribute values go straight into double-quoted XML attributes with no escaping step.
    // Description text must therefore never contain a bare double quote, '<' or '&'. The \"
    // sequences in the Java source produce the quotes that delimit each attribute.
    schemaBuilder.append("<attr name=\"ActionId\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the action\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"Type\" xs:type=\"string\" desc=\"The action type (possible values https://developers.trello.com/reference#action-types)\" />");
    schemaBuilder.append("<attr name=\"Date\" xs:type=\"datetime\" desc=\"Date created\" />");
    // references="Boards.BoardID" names another table by its title and a column in it. The table
    // part matches the title of the Boards script built below. Each filterable column in this
    // script allows only "=" and carries its own filterGroup value; ListID, BoardID,
    // OrganizationID and MemberId use 0 through 3 between them.
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"data_board_id\" desc=\"The Id of the board which the action references.\" other:supportedoperators=\"=\" other:filterable=\"true\" references=\"Boards.BoardID\" other:filterGroup=\"1\" />");
    schemaBuilder.append("<attr name=\"ListName\" xs:type=\"string\" other:internalname=\"data_list_name\" desc=\"The name of the list which the action references.\" />");
    schemaBuilder.append("<attr name=\"ListID\" xs:type=\"string\" other:internalname=\"data_list_id\" desc=\"The Id of the list which the action references.\" other:supportedoperators=\"=\" other:filterable=\"true\" references=\"Lists.ListId\" other:filterGroup=\"0\" />");
    schemaBuilder.append("<attr name=\"CardID\" xs:type=\"string\" other:internalname=\"data_card_id\" desc=\"The Id of the card which the action references.\" />");
    schemaBuilder.append("<attr name=\"CardName\" xs:type=\"string\" other:internalname=\"data_card_name\" desc=\"The name of the card which the action references.\" />");
    schemaBuilder.append("<attr name=\"CardShortLink\" xs:type=\"string\" other:internalname=\"data_card_shortLink\" desc=\"The link of the card which the action references.\" />");
    schemaBuilder.append("<attr name=\"MemberId\" xs:type=\"string\" other:internalname=\"memberCreator_id\" desc=\"The Id of the member associated with the action.\" other:supportedoperators=\"=\" other:filterable=\"true\" references=\"Memberships.MemberId\" other:filterGroup=\"3\" />");
    schemaBuilder.append("<attr name=\"MemberName\" xs:type=\"string\" other:internalname=\"memberCreator_username\" desc=\"The name of the member associated with the action.\" />");
    schemaBuilder.append("<attr name=\"OldPosition\" xs:type=\"string\" other:internalname=\"data_old_pos\" desc=\"The old position of the card when you move it up or down inside a list.\" />");
    schemaBuilder.append("<attr name=\"ListAfterId\" xs:type=\"string\" other:internalname=\"data_listAfter_id\" desc=\"The old position of the card when you move it up or down inside a list.\" />");
    schemaBuilder.append("<attr name=\"ListBeforeId\" xs:type=\"string\" other:internalname=\"data_listBefore_id\" desc=\"The old position of the card when you move it up or down inside a list.\" />");
    schemaBuilder.append("<attr name=\"OrganizationID\" xs:type=\"string\" other:internalname=\"idOrganization\" desc=\"The Id of the organization which the action references.\" other:supportedoperators=\"=\" other:filterable=\"true\" references=\"Organizations.OrganizationID\" other:filterGroup=\"2\" other:mirror=\"true\" />");
    schemaBuilder.append("<attr name=\"Comment\" xs:type=\"string\" other:internalname=\"data_text\" desc=\"The comment body if the action is of type commentCard\" />");
    schemaBuilder.append("<attr name=\"CreatedDate\" xs:type=\"datetime\" desc=\"The time the action was created.\" />");
    schemaBuilder.append("</rsb:info>");
    // This table has only a GET block, and its addTables row is a VIEW with all three is* flags
    // "false". Adding a write block here means updating that row too.
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    // The keys are upper-case file names with their extension: .RSD for table and system
    // definitions, .RSB for procedures. getFile upper-cases its argument, so "Actions.rsd" finds
    // this entry.
    coreFiles.put("ACTIONS.RSD", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"BoardPlugins\" description=\"Lists all plugins enabled for each board.\">");
    schemaBuilder.append("<attr name=\"ID\" xs:type=\"string\" desc=\"Record Id.\" />");
    // PluginId is the only column flagged as a key here. ID carries neither key="true" nor
    // other:internalname.
    schemaBuilder.append("<attr name=\"PluginId\" xs:type=\"string\" other:internalname=\"idPlugin\" desc=\"The Id of the Plugin.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"BoardId\" xs:type=\"string\" other:mirror=\"true\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the Board.\" references=\"Boards.BoardID\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("BOARDPLUGINS.RSD", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // The other:keyColumn value "boardId" is copied verbatim into the Boards row of addTables,
    // spelled in a different case from the column name "BoardID". The two copies are only kept
    // alike by hand, so edit both or neither.
    schemaBuilder.append("<rsb:info title=\"Boards\" description=\"Lists all boards that are available to the user.\" other:keyColumn=\"boardId\">");
    // Boards.BoardID is the target of references in Actions, BoardPlugins, CardAttachments,
    // CardChecklists, CardLabels, CardMembers, CardStickers, CheckListItems, Comments, Lists and
    // Memberships. Renaming this column or the title affects all of those definitions.
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"id\" readonly=\"true\" key=\"true\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"0\" desc=\"The Id of the Board\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" other:internalname=\"name\" readonly=\"true\" isnullable=\"false\" desc=\"The name of the Board.\" />");
    schemaBuilder.append("<attr name=\"Description\" xs:type=\"string\" other:internalname=\"desc\" readonly=\"true\" isnullable=\"false\" desc=\"The description of the board.\" />");
    schemaBuilder.append("<attr name=\"Pinned\" xs:type=\"boolean\" other:internalname=\"pinned\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if Board is pinned or not.\" />");
    schemaBuilder.append("<attr name=\"Starred\" xs:type=\"boolean\" other:internalname=\"starred\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if Board is starred or not.\" />");
    schemaBuilder.append("<attr name=\"Closed\" xs:type=\"boolean\" other:internalname=\"closed\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if Board is archived or not.\" />");
    schemaBuilder.append("<attr name=\"Url\" xs:type=\"string\" other:internalname=\"url\" readonly=\"true\" isnullable=\"false\" desc=\"Board Url.\" />");
    schemaBuilder.append("<attr name=\"Subscribed\" xs:type=\"boolean\" other:internalname=\"subscribed\" readonly=\"true\" isnullable=\"false\" desc=\"Indicates if the user is subscribed to the board.\" />");
    schemaBuilder.append("<attr name=\"DateLastActivity\" xs:type=\"datetime\" other:internalname=\"dateLastActivity\" readonly=\"true\" isnullable=\"true\" desc=\"Timestamp of the most recent activity on the board.\" />");
    schemaBuilder.append("<attr name=\"DateLastView\" xs:type=\"datetime\" other:internalname=\"dateLastView\" readonly=\"true\" isnullable=\"true\" desc=\"Time when it board was last viewed.\" />");
    schemaBuilder.append("<attr name=\"CreationMethod\" xs:type=\"string\" other:internalname=\"creationMethod\" readonly=\"true\" isnullable=\"true\" desc=\"Indicates how the board was created.\" />");
    schemaBuilder.append("<attr name=\"MemberID\" xs:type=\"string\" other:internalname=\"idMemberCreator\" readonly=\"true\" isnullable=\"false\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"2\" desc=\"References the member of the board.\" references=\"Memberships.MemberID\" />");
    schemaBuilder.append("<attr name=\"OrganizationID\" xs:type=\"string\" other:internalname=\"idOrganization\" readonly=\"true\" isnullable=\"false\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"1\" desc=\"References the organization of which the board is part of.\" references=\"Organizations.OrganizationID\" />");
    schemaBuilder.append("<attr name=\"EnterpriseOwned\" xs:type=\"boolean\" other:internalname=\"enterpriseOwned\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if the board is enterprise owned.\" />");
    schemaBuilder.append("<attr name=\"PermissionLevel\" xs:type=\"string\" other:internalname=\"prefs_permissionLevel\" readonly=\"true\" isnullable=\"false\" desc=\"Permission level of the board (private, organization, public).\" />");
    schemaBuilder.append("<attr name=\"HideVotes\" xs:type=\"boolean\" other:internalname=\"prefs_hideVotes\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if votes can be shown or not.\" />");
    schemaBuilder.append("<attr name=\"Voting\" xs:type=\"string\" other:internalname=\"prefs_voting\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if voting is allowed.\" />");
    schemaBuilder.append("<attr name=\"Comments\" xs:type=\"string\" other:internalname=\"prefs_comments\" readonly=\"true\" isnullable=\"false\" desc=\"Determines the user level which can comment.\" />");
    schemaBuilder.append("<attr name=\"Invitations\" xs:type=\"string\" other:internalname=\"prefs_invitations\" readonly=\"true\" isnullable=\"false\" desc=\"Determines the user level which can invite.\" />");
    schemaBuilder.append("<attr name=\"SelfJoin\" xs:type=\"boolean\" other:internalname=\"prefs_selfJoin\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if self join is enabled.\" />");
    schemaBuilder.append("<attr name=\"IsTemplate\" xs:type=\"boolean\" other:internalname=\"prefs_isTemplate\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if the board is a template.\" />");
    schemaBuilder.append("<attr name=\"CardCovers\" xs:type=\"boolean\" other:internalname=\"prefs_cardCovers\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if cards should have covers or not.\" />");
    schemaBuilder.append("<attr name=\"CardAging\" xs:type=\"string\" other:internalname=\"prefs_cardAging\" readonly=\"true\" isnullable=\"false\" desc=\"Determines what style the cards will get if they stay for too long in a list.\" />");
    schemaBuilder.append("<attr name=\"CalendarFeedEnabled\" xs:type=\"boolean\" other:internalname=\"prefs_calendarFeedEnabled\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if the calendar feed is enabled.\" />");
    schemaBuilder.append("<attr name=\"Background\" xs:type=\"string\" other:internalname=\"prefs_background\" readonly=\"true\" isnullable=\"false\" desc=\"Background color.\" />");
    schemaBuilder.append("<attr name=\"BackgroundImage\" xs:type=\"string\" other:internalname=\"prefs_backgroundImage\" readonly=\"true\" isnullable=\"true\" desc=\"Background image.\" />");
    schemaBuilder.append("<attr name=\"BackgroundImageScaled\" xs:type=\"string\" readonly=\"true\" isnullable=\"true\" desc=\"Background image.\" other:aggregate=\"prefs/backgroundImageScaled\" />");
    schemaBuilder.append("<attr name=\"BackgroundTile\" xs:type=\"boolean\" other:internalname=\"prefs_backgroundTile\" readonly=\"true\" isnullable=\"false\" desc=\"Background tile.\" />");
    schemaBuilder.append("<attr name=\"BackgroundBrightness\" xs:type=\"string\" other:internalname=\"prefs_backgroundBrightness\" readonly=\"true\" isnullable=\"false\" desc=\"Background brightness.\" />");
    schemaBuilder.append("<attr name=\"BackgroundColor\" xs:type=\"string\" other:internalname=\"prefs_backgroundColor\" readonly=\"true\" isnullable=\"true\" desc=\"Background color.\" />");
    schemaBuilder.append("<attr name=\"BackgroundBottomColor\" xs:type=\"string\" other:internalname=\"prefs_backgroundBottomColor\" readonly=\"true\" isnullable=\"false\" desc=\"Bottom background color.\" />");
    schemaBuilder.append("<attr name=\"BackgroundTopColor\" xs:type=\"string\" other:internalname=\"prefs_backgroundTopColor\" readonly=\"true\" isnullable=\"false\" desc=\"Top background color.\" />");
    schemaBuilder.append("<attr name=\"CanBePublic\" xs:type=\"boolean\" other:internalname=\"prefs_canBePublic\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if the board can be public.\" />");
    schemaBuilder.append("<attr name=\"CanBeEnterprise\" xs:type=\"boolean\" other:internalname=\"prefs_canBeEnterprise\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if the board can be enterprise.\" />");
    schemaBuilder.append("<attr name=\"CanBeOrg\" xs:type=\"boolean\" other:internalname=\"prefs_canBeOrg\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if the board can be an organization.\" />");
    schemaBuilder.append("<attr name=\"CanBePrivate\" xs:type=\"boolean\" other:internalname=\"prefs_canBePrivate\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if the board can be private.\" />");
    schemaBuilder.append("<attr name=\"CanInvite\" xs:type=\"boolean\" other:internalname=\"prefs_canInvite\" readonly=\"true\" isnullable=\"false\" desc=\"Determines if invitations are enabled.\" />");
    // Unlike the other Boards columns, this one takes its value from other:aggregate rather than
    // other:internalname. Its description ties it to the IncludeCustomFields property and a given
    // BoardId.
    schemaBuilder.append("<attr name=\"MyCustomFieldName\" xs:type=\"string\" readonly=\"true\" isnullable=\"false\" desc=\"A JSON aggregates value containing the custom fields of the board. To retrieve these, IncludeCustomFields property must be enabled and a BoardId must be specified.\" other:aggregate=\"customFields\" />");

    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    // Boards has a DELETE block but no POST or MERGE block. This matches isDeletable "true" with
    // isInsertable and isUpdateable "false" in its addTables row.
    schemaBuilder.append("<rsb:script method=\"DELETE\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoDelete\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("BOARDS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"BoardStars\" description=\"Lists all the Boards that the user has starred.\">");
    schemaBuilder.append("<attr name=\"ID\" xs:type=\"string\" other:internalname=\"id\" key=\"true\" desc=\"The Id of the Board\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" other:internalname=\"name\" desc=\"The name of the Board\" />");
    schemaBuilder.append("<attr name=\"Pinned\" xs:type=\"boolean\" other:internalname=\"pinned\" desc=\"Determines if Board is pinned or not\" />");
    schemaBuilder.append("<attr name=\"IsClosed\" xs:type=\"boolean\" other:internalname=\"closed\" desc=\"Is the board closed\" />");
    schemaBuilder.append("</rsb:info>");
    // RepeatElementXPath is set beside the method blocks, not inside one, so it is not limited to
    // the GET block that follows.
    schemaBuilder.append("<rsb:set attr=\"RepeatElementXPath\" value=\"/boards\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("BOARDSTARS.RSD", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // Two columns carry key="true" here, CardID and AttachmentId, while other:keyColumn names only
    // AttachmentId. The CardAttachments row in addTables repeats that AttachmentId value.
    schemaBuilder.append("<rsb:info title=\"CardAttachments\" description=\"Lists all the attachments of each card.\" other:keyColumn=\"AttachmentId\">");
    schemaBuilder.append("<attr name=\"CardID\" xs:type=\"string\" other:internalname=\"id\" readonly=\"true\" isnullable=\"false\" desc=\"The Id of the Card.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"AttachmentId\" xs:type=\"string\" other:internalname=\"attachments/id\" readonly=\"true\" isnullable=\"false\" desc=\"The Id of the Attachment.\" key=\"true\" references=\"Labels.LabelID\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" other:internalname=\"attachments/name\" readonly=\"true\" isnullable=\"false\" desc=\"Filename of the Attachment.\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" readonly=\"true\" isnullable=\"false\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the Board referencing the card with attachment.\" references=\"Boards.BoardID\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"RepeatElementXPath\" value=\"/cards/\" />");
    // The sub-path begins with the repeat path "/cards/" and extends it with "attachments/". If
    // the outer path changes, this prefix has to change with it. CardStickers uses the same
    // pairing with "stickers/".
    schemaBuilder.append("<rsb:set attr=\"SubRepeatElementXPath\" value=\"/cards/attachments/\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"DELETE\">");
    // This DELETE block pushes trelloadoDelete directly with input "_input" instead of wrapping an
    // rsb:call, so it has no output item. CardChecklists, CardLabels, Comments and Memberships use
    // the same form.
    schemaBuilder.append("<rsb:push op=\"trelloadoDelete\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CARDATTACHMENTS.RSD", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"CardChecklists\" description=\"Lists all checklists that have been created.\" other:keyColumn=\"CheckListId\">");
    // Name, Position and CardID are the columns marked IsInsertable with a requestXPath.
    // CheckListId and BoardID are readonly and carry neither. Only CardID is marked as required.
    schemaBuilder.append("<attr name=\"CheckListId\" xs:type=\"string\" other:internalname=\"id\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"0\" desc=\"The Id of the checklist.\" readonly=\"true\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" other:internalname=\"name\" desc=\"The name of the checklist.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"name\" other:IsInsertable=\"true\" />");
    schemaBuilder.append("<attr name=\"Position\" xs:type=\"double\" other:internalname=\"pos\" desc=\"The position of the checklist.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"pos\" other:IsInsertable=\"true\" />");
    schemaBuilder.append("<attr name=\"CardID\" xs:type=\"string\" other:internalname=\"idCard\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"1\" desc=\"The Id of the card with the checklist.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"idCard\" references=\"Cards.CardId\" other:isrequired=\"true\" other:IsInsertable=\"true\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"2\" desc=\"The Id of the board referencing the card with the checklist.\" readonly=\"true\" isnullable=\"false\" references=\"Boards.BoardID\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    // Together with the DELETE block below, this POST block matches isInsertable and isDeletable
    // "true" for CardChecklists in addTables. There is no MERGE block, so isUpdateable stays
    // "false".
    schemaBuilder.append("<rsb:script method=\"POST\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoInsert\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"DELETE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoDelete\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CARDCHECKLISTS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"CardLabels\" description=\"Lists all labels assigned to each card.\" other:keyColumn=\"LabelId\">");
    schemaBuilder.append("<attr name=\"CardID\" key=\"true\" xs:type=\"string\" other:internalname=\"id\" desc=\"Id of the card holding the label.\" other:IsInsertable=\"true\" other:IsRequired=\"true\" />");
    schemaBuilder.append("<attr name=\"LabelId\" key=\"true\" xs:type=\"string\" other:internalname=\"labels_id\" desc=\"Id of the label.\" references=\"Labels.LabelID\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" desc=\"Id of the board holding the card with assigned label.\" references=\"Boards.BoardID\" other:supportedoperators=\"=\" readonly=\"true\" other:filterable=\"true\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" other:internalname=\"labels_name\" desc=\"The name of the label.\" other:requestXPath=\"name\" other:IsInsertable=\"true\" />");
    schemaBuilder.append("<attr name=\"Color\" xs:type=\"string\" other:internalname=\"labels_color\" desc=\"The color of the label.\" other:requestXPath=\"color\" other:IsInsertable=\"true\" other:IsRequired=\"true\" />");
    schemaBuilder.append("</rsb:info>");
    // This file sets only SubRepeatElementXPath, with no RepeatElementXPath. CardMembers,
    // CheckListItems, Memberships and TokenPermissions follow the same pattern with their own
    // element names.
    schemaBuilder.append("<rsb:set attr=\"SubRepeatElementXPath\" value=\"/labels/\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    // CardLabels accepts POST and DELETE, matching isInsertable and isDeletable "true" in its
    // addTables row. Without a MERGE block, isUpdateable stays "false".
    schemaBuilder.append("<rsb:script method=\"POST\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoInsert\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"DELETE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoDelete\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CARDLABELS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"CardMembers\" description=\"Lists all members assigned to each card.\">");
    schemaBuilder.append("<attr name=\"CardID\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the card\" key=\"true\" />");
    // MemberId reads "idMembers", the same element named by SubRepeatElementXPath "/idMembers/"
    // below. Both must change together.
    schemaBuilder.append("<attr name=\"MemberId\" key=\"true\" xs:type=\"string\" other:internalname=\"idMembers\" desc=\"The Ids of the members assigned to card\" references=\"Memberships.MemberID\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the Board holding the card\" references=\"Boards.BoardID\" />");
    schemaBuilder.append("<attr name=\"OrganizationID\" xs:type=\"string\" other:internalname=\"idOrganization\" other:mirror=\"true\" desc=\"The Id of the Organization\" references=\"Organizations.OrganizationID\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"SubRepeatElementXPath\" value=\"/idMembers/\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CARDMEMBERS.RSD", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"CardStickers\" description=\"Lists all stickers for each card.\">");
    schemaBuilder.append("<attr name=\"CardID\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the card.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"StickerId\" xs:type=\"string\" other:internalname=\"stickers/id\" desc=\"The Id of the sticker.\" key=\"true\" references=\"Labels.LabelID\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" other:internalname=\"stickers/image\" desc=\"Name of the sticker.\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the board referencing the card with the sticker.\" references=\"Boards.BoardID\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"RepeatElementXPath\" value=\"/cards/\" />");
    schemaBuilder.append("<rsb:set attr=\"SubRepeatElementXPath\" value=\"/cards/stickers/\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CARDSTICKERS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"CheckListItems\" description=\"Lists all items found on checklists.\">");
    // The columns read under "checkItems/" share that segment with SubRepeatElementXPath
    // "/checkItems/". CheckListId, CardID and BoardID read id, idCard and idBoard without the
    // prefix.
    schemaBuilder.append("<attr name=\"CheckListItemId\" xs:type=\"string\" other:internalname=\"checkItems/id\" desc=\"The Id of the item.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"CheckListId\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the checklist.\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"0\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" other:internalname=\"checkItems/name\" desc=\"The name of the item.\" />");
    schemaBuilder.append("<attr name=\"State\" xs:type=\"string\" other:internalname=\"checkItems/state\" desc=\"The state of the item.\" />");
    schemaBuilder.append("<attr name=\"DueDate\" xs:type=\"datetime\" other:internalname=\"checkItems/due\" desc=\"The due date of the item.\" />");
    schemaBuilder.append("<attr name=\"MemberId\" xs:type=\"string\" other:internalname=\"checkItems/idMember\" desc=\"The due date of the item.\" />");
    schemaBuilder.append("<attr name=\"CardID\" xs:type=\"string\" other:internalname=\"idCard\" desc=\"The Id of the card referencing the checklist.\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"1\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" desc=\"The Id of the Board referencing the card with the checklist.\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"2\" references=\"Boards.BoardID\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"SubRepeatElementXPath\" value=\"/checkItems/\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CHECKLISTITEMS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Comments\" description=\"Lists comments on cards.\" other:keyColumn=\"CommentId\">");
    // In Comments, every column is readonly except CardID and Comment. Both CommentId and CardID
    // carry key="true", and keyColumn names CommentId.
    schemaBuilder.append("<attr name=\"CommentId\" xs:type=\"string\" other:internalname=\"id\" required=\"true\" key=\"true\" isnullable=\"false\" readonly=\"true\" desc=\"The Id of the action.\" />");
    schemaBuilder.append("<attr name=\"Type\" xs:type=\"string\" isnullable=\"false\" readonly=\"true\" desc=\"The action type (possible values https://developers.trello.com/reference#action-types).\" />");
    schemaBuilder.append("<attr name=\"Date\" xs:type=\"datetime\" isnullable=\"false\" readonly=\"true\" desc=\"Date created.\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"data_board_id\" other:supportedoperators=\"=\" other:filterable=\"true\" isnullable=\"false\" readonly=\"true\" desc=\"The Id of the board which the action references.\" references=\"Boards.BoardID\" other:filterGroup=\"2\" />");
    schemaBuilder.append("<attr name=\"ListName\" xs:type=\"string\" other:internalname=\"data_list_name\" readonly=\"true\" desc=\"The name of the list which the action references.\" />");
    schemaBuilder.append("<attr name=\"ListID\" xs:type=\"string\" other:internalname=\"data_list_id\" other:supportedoperators=\"=\" other:filterable=\"true\" readonly=\"true\" desc=\"The Id of the list which the action references.\" references=\"Lists.ListId\" other:filterGroup=\"1\" />");
    // CardID is keyed, filterable, insertable and required, and its requestXPath is "id", unlike
    // its response name data_card_id.
    schemaBuilder.append("<attr name=\"CardID\" xs:type=\"string\" other:internalname=\"data_card_id\" key=\"true\" other:supportedoperators=\"=\" other:filterable=\"true\" isnullable=\"false\" desc=\"The Id of the card which the action references.\" other:filterGroup=\"0\" other:requestXPath=\"id\" other:IsInsertable=\"true\" other:IsRequired=\"true\" />");
    schemaBuilder.append("<attr name=\"CardName\" xs:type=\"string\" other:internalname=\"data_card_name\" isnullable=\"false\" readonly=\"true\" desc=\"The name of the card which the action references.\" />");
    schemaBuilder.append("<attr name=\"CardShortLink\" xs:type=\"string\" other:internalname=\"data_card_shortLink\" isnullable=\"false\" readonly=\"true\" desc=\"The link of the card which the action references.\" />");
    schemaBuilder.append("<attr name=\"MemberId\" xs:type=\"string\" other:internalname=\"memberCreator_id\" other:supportedoperators=\"=\" other:filterable=\"true\" readonly=\"true\" desc=\"The Id of the member associated with the action.\" references=\"Memberships.MemberId\" other:filterGroup=\"3\" />");
    schemaBuilder.append("<attr name=\"MemberName\" xs:type=\"string\" other:internalname=\"memberCreator_username\" readonly=\"true\" desc=\"The name of the member associated with the action.\" />");
    schemaBuilder.append("<attr name=\"OldPosition\" xs:type=\"string\" other:internalname=\"data_old_pos\" readonly=\"true\" desc=\"The old position of the card when you move it up or down inside a list.\" />");
    schemaBuilder.append("<attr name=\"ListAfterId\" xs:type=\"string\" other:internalname=\"data_listAfter_id\" readonly=\"true\" desc=\"The old position of the card when you move it up or down inside a list.\" />");
    schemaBuilder.append("<attr name=\"ListBeforeId\" xs:type=\"string\" other:internalname=\"data_listBefore_id\" readonly=\"true\" desc=\"The old position of the card when you move it up or down inside a list.\" />");
    schemaBuilder.append("<attr name=\"OrganizationID\" xs:type=\"string\" other:internalname=\"idOrganization\" other:supportedoperators=\"=\" other:filterable=\"true\" readonly=\"true\" desc=\"The Id of the organization which the comment references.\" references=\"Organizations.OrganizationID\" other:mirror=\"true\" />");
    // Comment is the only column marked IsUpdateable in this script, and its requestXPath "text"
    // differs from its response name data_text.
    schemaBuilder.append("<attr name=\"Comment\" xs:type=\"string\" other:internalname=\"data_text\" isnullable=\"false\" desc=\"The comment body if the action is of type commentCard.\" other:requestXPath=\"text\" other:isrequired=\"true\" other:IsInsertable=\"true\" other:IsUpdateable=\"true\" />");
    schemaBuilder.append("<attr name=\"CreatedDate\" xs:type=\"datetime\" readonly=\"true\" desc=\"The time the action was created.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    // Comments defines GET, POST, DELETE and MERGE, which makes it the one addTables row with all
    // three flags "true".
    schemaBuilder.append("<rsb:script method=\"POST\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoInsert\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"DELETE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoDelete\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    // MERGE is the method name used for updates. Here, in Lists and in Sys_Data it always maps to
    // trelloadoUpdate, with "_input" passed as is.
    schemaBuilder.append("<rsb:script method=\"MERGE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoUpdate\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("COMMENTS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Enterprises\" description=\"Gets information about an enterprise.\">");
    // EnterpriseId is both the key and the only filterable column of Enterprises, and it reads the
    // response field "id".
    schemaBuilder.append("<attr name=\"EnterpriseId\" xs:type=\"string\" other:internalname=\"id\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the enterprise.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" desc=\"The Name of the enterprise.\" />");
    schemaBuilder.append("<attr name=\"DisplayName\" xs:type=\"string\" desc=\"The display name of the enterprise.\" />");
    schemaBuilder.append("<attr name=\"AdminIds\" xs:type=\"string\" other:aggregate=\"/idAdmins\" desc=\"The Ids of the admins which are part of the enterprise.\" />");
    schemaBuilder.append("<attr name=\"MemberIds\" xs:type=\"string\" other:aggregate=\"/idMembers\" desc=\"The Ids of the members which are part of the enterprise.\" />");
    schemaBuilder.append("<attr name=\"OrganizationIds\" xs:type=\"string\" other:aggregate=\"/idOrganizations\" desc=\"The Ids of the organizations which are part of the enterprise.\" />");
    schemaBuilder.append("<attr name=\"Products\" xs:type=\"string\" other:aggregate=\"/products\" desc=\"The products which are part of the enterprise.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("ENTERPRISES.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Exports\" description=\"Lists all exports of the organizations.\">");
    schemaBuilder.append("<attr name=\"ExportID\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the export.\" key=\"true\" />");
    // OrganizationID is the one filterable column here. It carries other:mirror and has no
    // other:internalname.
    schemaBuilder.append("<attr name=\"OrganizationID\" xs:type=\"string\" other:mirror=\"true\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the organization.\" references=\"Organizations.OrganizationID\" />");
    schemaBuilder.append("<attr name=\"Attempts\" xs:type=\"int\" other:internalname=\"status_attempts\" desc=\"The number of attempts.\" />");
    schemaBuilder.append("<attr name=\"Finished\" xs:type=\"boolean\" other:internalname=\"status_finished\" desc=\"Determines whether or not the export is finished.\" />");
    schemaBuilder.append("<attr name=\"Stage\" xs:type=\"string\" other:internalname=\"status_stage\" desc=\"The stage of which the export is.\" />");
    schemaBuilder.append("<attr name=\"Progress\" xs:type=\"int\" other:internalname=\"status_progress\" desc=\"Determines the progress of the export.\" />");
    schemaBuilder.append("<attr name=\"StartedAt\" xs:type=\"datetime\" desc=\"The date and time when the export started.\" />");
    schemaBuilder.append("<attr name=\"Size\" xs:type=\"string\" desc=\"The size of the export.\" />");
    schemaBuilder.append("<attr name=\"ExportUrl\" xs:type=\"string\" desc=\"The url where you can find the export.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("EXPORTS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Labels\" description=\"Lists all labels of the boards.\">");
    // LabelID and BoardID are the filterable columns, with filterGroup 0 and 1. Labels.LabelID is
    // referenced from CardAttachments, CardLabels and CardStickers.
    schemaBuilder.append("<attr name=\"LabelID\" xs:type=\"string\" other:internalname=\"id\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"0\" desc=\"The Id of the label.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"1\" desc=\"The id of the board.\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" desc=\"The name of the label.\" />");
    schemaBuilder.append("<attr name=\"Color\" xs:type=\"string\" desc=\"The color of the label.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("LABELS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // In Lists, every writable column carries IsUpdateable and none carries IsInsertable. This
    // matches isInsertable "false" and isUpdateable "true" in the addTables row and the MERGE-only
    // write block below.
    schemaBuilder.append("<rsb:info title=\"Lists\" description=\"Lists all the lists that have been created on boards.\" other:keyColumn=\"ListId\">");
    schemaBuilder.append("<attr name=\"ListId\" xs:type=\"string\" other:internalname=\"id\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"0\" desc=\"The Id of the list.\" readonly=\"true\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" desc=\"The name of the list.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"name\" other:IsUpdateable=\"true\" />");
    schemaBuilder.append("<attr name=\"Position\" xs:type=\"double\" other:internalname=\"pos\" desc=\"The position of the list.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"pos\" other:IsUpdateable=\"true\" />");
    schemaBuilder.append("<attr name=\"Closed\" xs:type=\"boolean\" desc=\"Determines if the list is closed {archived}.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"closed\" other:IsUpdateable=\"true\" />");
    schemaBuilder.append("<attr name=\"Subscribed\" xs:type=\"boolean\" desc=\"Whether the active member is subscribed to this list.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"subscribed\" other:IsUpdateable=\"true\" />");
    // BoardID is both a filter column and updateable, sent back under the requestXPath "idBoard".
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"idBoard\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"1\" desc=\"The id of the board where the list is created.\" readonly=\"false\" isnullable=\"false\" other:requestXPath=\"idBoard\" references=\"Boards.BoardID\" other:IsUpdateable=\"true\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"MERGE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoUpdate\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("LISTS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // MemberId and BoardID are both flagged as keys. BoardID reads "id", while MemberId and the
    // name columns read under "members/", the segment named by SubRepeatElementXPath below.
    schemaBuilder.append("<rsb:info title=\"Memberships\" description=\"Lists all members associated with the boards.\" other:keyColumn=\"MemberId\">");
    schemaBuilder.append("<attr name=\"MemberId\" xs:type=\"string\" other:internalname=\"members/id\" desc=\"The Id of the member.\" readonly=\"true\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"FullName\" xs:type=\"string\" other:internalname=\"members/fullname\" desc=\"The full name of the member.\" readonly=\"true\" isnullable=\"false\" />");
    schemaBuilder.append("<attr name=\"UserName\" xs:type=\"string\" other:internalname=\"members/username\" desc=\"The username of the member.\" readonly=\"true\" isnullable=\"false\" />");
    schemaBuilder.append("<attr name=\"OrganizationID\" xs:type=\"string\" other:internalname=\"idOrganization\" desc=\"The Id of the organization where the member is part of.\" readonly=\"true\" isnullable=\"false\" references=\"Organizations.OrganizationID\" />");
    schemaBuilder.append("<attr name=\"BoardID\" xs:type=\"string\" other:internalname=\"id\" other:supportedoperators=\"=\" other:filterable=\"true\" other:filterGroup=\"0\" desc=\"The Id of the board that the member is part of.\" readonly=\"true\" key=\"true\" references=\"Boards.BoardID\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"SubRepeatElementXPath\" value=\"/members/\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    // Memberships accepts DELETE only, matching isDeletable "true" and the other two flags "false"
    // in its addTables row.
    schemaBuilder.append("<rsb:script method=\"DELETE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoDelete\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("MEMBERSHIPS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Notifications\" description=\"Lists all notifications of the user logged.\">");
    schemaBuilder.append("<attr name=\"NotificationId\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the notification.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"Type\" xs:type=\"string\" desc=\"The type of the notification.\" />");
    schemaBuilder.append("<attr name=\"Text\" xs:type=\"string\" other:internalname=\"data_text\" desc=\"The text value returned if the notification is of type commentCard.\" />");
    schemaBuilder.append("<attr name=\"Date\" xs:type=\"datetime\" desc=\"The date when the notification has been sent.\" />");
    schemaBuilder.append("<attr name=\"DateRead\" xs:type=\"datetime\" desc=\"The date when the notification has been read.\" />");
    schemaBuilder.append("<attr name=\"Unread\" xs:type=\"boolean\" desc=\"Determines if the notification has not been read.\" />");
    // MemberID is the single filterable column of Notifications, and it carries other:mirror.
    schemaBuilder.append("<attr name=\"MemberID\" xs:type=\"string\" other:internalname=\"memberCreator_id\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the member who received the notification.\" other:mirror=\"true\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("NOTIFICATIONS.RSD", schema);
    schemaBuilder.setLength(0);

    // This script alone uses the api prefix on its root and info elements and declares the xs
    // namespace. Its api:info closes with </api:info> and the root with </api:script> further
    // down, so each opening and closing tag must keep the same prefix.
    schemaBuilder.append("<api:script xmlns:api=\"http://apiscript.com/ns?v1\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">");
    // The info element here uses desc= rather than description=. The OrganizationMembers row in
    // addTables uses the key "desc" to match.
    schemaBuilder.append("<api:info title=\"OrganizationMembers\" desc=\"List the members in a Organization.\">");
    schemaBuilder.append("<attr name=\"Id\" key=\"true\" xs:type=\"string\" other:internalname=\"id\" desc=\"Id of the member.\" />");
    schemaBuilder.append("<attr name=\"Username\" xs:type=\"string\" other:internalname=\"username\" desc=\"The username of this account.\" />");
    schemaBuilder.append("<attr name=\"FullName\" xs:type=\"string\" other:internalname=\"fullName\" desc=\"The full name related to the account, if it is public.\" />");
    schemaBuilder.append("<attr name=\"AaEmail\" xs:type=\"string\" other:internalname=\"aaEmail\" desc=\"AaEmail field of this member.\" />");
    schemaBuilder.append("<attr name=\"AaEnrolledDate\" xs:type=\"string\" other:internalname=\"aaEnrolledDate\" desc=\"AaEnrolledDate field of this member.\" />");
    schemaBuilder.append("<attr name=\"AaId\" xs:type=\"string\" other:internalname=\"aaId\" desc=\"AaId field of this member.\" />");
    schemaBuilder.append("<attr name=\"ActivityBlocked\" xs:type=\"boolean\" other:internalname=\"activityBlocked\" desc=\"ActivityBlocked field of this member.\" />");
    schemaBuilder.append("<attr name=\"AvatarHash\" xs:type=\"string\" other:internalname=\"avatarHash\" desc=\"AvatarHash field of this member.\" />");
    schemaBuilder.append("<attr name=\"AvatarSource\" xs:type=\"string\" other:internalname=\"avatarSource\" desc=\"AvatarSource field of this member.\" />");
    schemaBuilder.append("<attr name=\"AvatarUrl\" xs:type=\"string\" other:internalname=\"avatarUrl\" desc=\"The url of this member's avatar.\" />");
    schemaBuilder.append("<attr name=\"Bio\" xs:type=\"string\" other:internalname=\"bio\" desc=\"Bio of the member.\" />");
    schemaBuilder.append("<attr name=\"BioData\" xs:type=\"string\" desc=\"Bio Data of the member.\" other:aggregate=\"/json/bioData\" />");
    schemaBuilder.append("<attr name=\"Confirmed\" xs:type=\"boolean\" other:internalname=\"confirmed\" desc=\"Whether the user has confirmed their email address for their account.\" />");
    schemaBuilder.append("<attr name=\"Email\" xs:type=\"string\" other:internalname=\"email\" desc=\"Email of the member.\" />");
    schemaBuilder.append("<attr name=\"GravatarHash\" xs:type=\"string\" other:internalname=\"gravatarHash\" desc=\"The Gravatar Hash.\" />");
    schemaBuilder.append("<attr name=\"IdBoards\" xs:type=\"string\" desc=\"List of boards this member belongs to.\" other:delimitedxpath=\"/json/idBoards\" />");
    schemaBuilder.append("<attr name=\"IdBoardsPinned\" xs:type=\"string\" desc=\"Id boards pinned of the member.\" other:delimitedxpath=\"/json/idBoardsPinned\" />");
    schemaBuilder.append("<attr name=\"IdEnterprise\" xs:type=\"string\" other:internalname=\"idEnterprise\" desc=\"Id enterprise of the member.\" />");
    schemaBuilder.append("<attr name=\"IdEnterprisesAdmin\" xs:type=\"string\" desc=\"Id enterprises admin of the member.\" other:delimitedxpath=\"/json/idEnterprisesAdmin\" />");
    schemaBuilder.append("<attr name=\"IdEnterprisesDeactivated\" xs:type=\"string\" desc=\"Id enterprises deactivated of the member.\" other:delimitedxpath=\"/json/idEnterprisesDeactivated\" />");
    schemaBuilder.append("<attr name=\"IdMemberReferrer\" xs:type=\"string\" other:internalname=\"idMemberReferrer\" desc=\"Id member referrer.\" />");
    schemaBuilder.append("<attr name=\"IdOrganizations\" xs:type=\"string\" desc=\"List of workspaces this member belongs to.\" other:delimitedxpath=\"/json/idOrganizations\" />");
    schemaBuilder.append("<attr name=\"IdPremOrgsAdmin\" xs:type=\"string\" desc=\"IdPremOrgsAdmin field of this member.\" other:delimitedxpath=\"idPremOrgsAdmin\" />");
    schemaBuilder.append("<attr name=\"Initials\" xs:type=\"string\" other:internalname=\"initials\" desc=\"The initials related to the account, if it is public.\" />");
    schemaBuilder.append("<attr name=\"IsAaMastered\" xs:type=\"boolean\" other:internalname=\"isAaMastered\" desc=\"IsAaMastered field of this member.\" />");
    schemaBuilder.append("<attr name=\"IxUpdate\" xs:type=\"integer\" other:internalname=\"ixUpdate\" desc=\"IxUpdate field of this member.\" />");
    schemaBuilder.append("<attr name=\"LimitsDisableAt\" xs:type=\"integer\" other:internalname=\"limits/disableAt\" desc=\"Limits disable at.\" />");
    schemaBuilder.append("<attr name=\"LimitsStatus\" xs:type=\"string\" other:internalname=\"limits/status\" desc=\"Limits status.\" />");
    schemaBuilder.append("<attr name=\"LimitsWarnAt\" xs:type=\"integer\" other:internalname=\"limits/warnAt\" desc=\"Limits warn at.\" />");
    schemaBuilder.append("<attr name=\"LoginTypes\" xs:type=\"string\" desc=\"Login types of the member.\" other:delimitedxpath=\"loginTypes\" />");
    schemaBuilder.append("<attr name=\"MarketingDate\" xs:type=\"datetime\" other:internalname=\"marketingOptIn/date\" desc=\"Marketing opt-in date.\" />");
    schemaBuilder.append("<attr name=\"MarketingOptedIn\" xs:type=\"boolean\" other:internalname=\"marketingOptIn/optedIn\" desc=\"Marketing opt-inOptedIn of the member.\" />");
    schemaBuilder.append("<attr name=\"MemberType\" xs:type=\"string\" other:internalname=\"memberType\" desc=\"Type of the member.\" />");
    schemaBuilder.append("<attr name=\"MessagesDismissedId\" xs:type=\"string\" other:internalname=\"messagesDismissed/_id\" desc=\"Messages dismissed id of the member.\" />");
    schemaBuilder.append("<attr name=\"MessagesDismissedCount\" xs:type=\"string\" other:internalname=\"messagesDismissed/count\" desc=\"Messages dismissed count of the member.\" />");
    schemaBuilder.append("<attr name=\"MessagesDismissedLastDismissed\" xs:type=\"datetime\" other:internalname=\"messagesDismissed/lastDismissed\" desc=\"Messages dismissed last dismissed of the member.\" />");
    schemaBuilder.append("<attr name=\"MessagesDismissedName\" xs:type=\"string\" other:internalname=\"messagesDismissed/name\" desc=\"Messages dismissed name of the member.\" />");
    schemaBuilder.append("<attr name=\"NonPublicAvailable\" xs:type=\"boolean\" other:internalname=\"nonPublicAvailable\" desc=\"Non public Available field of this member.\" />");
    schemaBuilder.append("<attr name=\"NonPublicAvatarHash\" xs:type=\"string\" other:internalname=\"nonPublic/avatarHash\" desc=\"Non public AvatarHash field of this member.\" />");
    schemaBuilder.append("<attr name=\"NonPublicAvatarUrl\" xs:type=\"string\" other:internalname=\"nonPublic/avatarUrl\" desc=\"Non public AvatarUrl field of this member.\" />");
    schemaBuilder.append("<attr name=\"NonPublicFullName\" xs:type=\"string\" other:internalname=\"nonPublic/fullName\" desc=\"Non public FullName field of this member.\" />");
    schemaBuilder.append("<attr name=\"NonPublicInitials\" xs:type=\"string\" other:internalname=\"nonPublic/initials\" desc=\"Non public Initials field of this member.\" />");
    schemaBuilder.append("<attr name=\"OneTimeMessagesDismissed\" xs:type=\"string\" desc=\"One time messages dismissed field of this member.\" other:delimitedxpath=\"oneTimeMessagesDismissed\" />");
    schemaBuilder.append("<attr name=\"PrefsColorBlind\" xs:type=\"boolean\" other:internalname=\"prefs/colorBlind\" desc=\"Preferred ColorBlind field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsLocale\" xs:type=\"string\" other:internalname=\"prefs/locale\" desc=\"Preferred Locale field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsMinutesBeforeDeadlineToNotify\" xs:type=\"integer\" other:internalname=\"prefs/minutesBeforeDeadlineToNotify\" desc=\"Preferred MinutesBeforeDeadlineToNotify field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsMinutesBetweenSummaries\" xs:type=\"integer\" other:internalname=\"prefs/minutesBetweenSummaries\" desc=\"Preferred MinutesBetweenSummaries field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsPrivacyAvatar\" xs:type=\"string\" other:internalname=\"prefs/privacy/avatar\" desc=\"Preferred PrivacyAvatar field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsPrivacyFullName\" xs:type=\"string\" other:internalname=\"prefs/privacy/fullName\" desc=\"Preferred PrivacyFullName field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsSendSummaries\" xs:type=\"boolean\" other:internalname=\"prefs/sendSummaries\" desc=\"Preferred SendSummaries field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsTimezone\" xs:type=\"string\" other:internalname=\"prefs/timezone\" desc=\"The preferred timezone of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsTimezoneInfoDateNext\" xs:type=\"datetime\" other:internalname=\"prefs/timezoneInfo/dateNext\" desc=\"Preferred TimezoneInfoDateNext field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsTimezoneInfoOffsetCurrent\" xs:type=\"integer\" other:internalname=\"prefs/timezoneInfo/offsetCurrent\" desc=\"Preferred TimezoneInfoOffsetCurrent field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsTimezoneInfoOffsetNext\" xs:type=\"integer\" other:internalname=\"prefs/timezoneInfo/offsetNext\" desc=\"Preferred TimezoneInfoOffsetNext.\" />");
    schemaBuilder.append("<attr name=\"PrefsTimezoneInfoTimezoneCurrent\" xs:type=\"string\" other:internalname=\"prefs/timezoneInfo/timezoneCurrent\" desc=\"Preferred TimezoneInfoTimezoneCurrent field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsTimezoneInfoTimezoneNext\" xs:type=\"string\" other:internalname=\"prefs/timezoneInfo/timezoneNext\" desc=\"Preferred TimezoneInfoTimezoneNext field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsTwoFactorEnabled\" xs:type=\"boolean\" other:internalname=\"prefs/twoFactor/enabled\" desc=\"Preferred TwoFactorEnabled field of this member.\" />");
    schemaBuilder.append("<attr name=\"PrefsTwoFactorNeedsNewBackups\" xs:type=\"boolean\" other:internalname=\"prefs/twoFactor/needsNewBackups\" desc=\"Preferred TwoFactorNeedsNewBackups field of this member.\" />");
    schemaBuilder.append("<attr name=\"PremiumFeatures\" xs:type=\"string\" desc=\"Premium features of the member.\" other:delimitedxpath=\"/json/premiumFeatures\" />");
    schemaBuilder.append("<attr name=\"Products\" xs:type=\"integer\" desc=\"Products of the member.\" other:delimitedxpath=\"products\" />");
    schemaBuilder.append("<attr name=\"Status\" xs:type=\"string\" other:internalname=\"status\" desc=\"Status of the member.\" />");
    schemaBuilder.append("<attr name=\"Trophies\" xs:type=\"string\" desc=\"Trophies of the member.\" other:delimitedxpath=\"/json/trophies\" />");
    schemaBuilder.append("<attr name=\"UploadedAvatarHash\" xs:type=\"string\" other:internalname=\"uploadedAvatarHash\" desc=\"Uploaded avatar hash.\" />");
    schemaBuilder.append("<attr name=\"UploadedAvatarUrl\" xs:type=\"string\" other:internalname=\"uploadedAvatarUrl\" desc=\"Uploaded avatar url.\" />");
    schemaBuilder.append("<attr name=\"Url\" xs:type=\"string\" other:internalname=\"url\" desc=\"Url field of this member.\" />");
    // OrganizationId is flagged as a key alongside Id and is the only filterable column. It has no
    // other:internalname and carries other:mirror.
    schemaBuilder.append("<attr name=\"OrganizationId\" key=\"true\" xs:type=\"string\" desc=\"The Id of the organization where the member is part of.\" other:supportedoperators=\"=\" other:mirror=\"true\" other:filterable=\"true\" />");
    schemaBuilder.append("</api:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</api:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("ORGANIZATIONMEMBERS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"OrganizationPreferences\" description=\"Lists preferences of the boards.\">");
    // OrganizationId reads "id" and OrganizationName reads "name". The remaining columns read
    // prefs_ names.
    schemaBuilder.append("<attr name=\"OrganizationId\" xs:type=\"string\" other:internalname=\"id\" key=\"true\" desc=\"The Id of the Organization.\" />");
    schemaBuilder.append("<attr name=\"OrganizationName\" xs:type=\"string\" other:internalname=\"name\" desc=\"The Name of the Board.\" />");
    schemaBuilder.append("<attr name=\"PermissionLevel\" xs:type=\"string\" other:internalname=\"prefs_permissionLevel\" desc=\"Permission level of the board (private, organization, public).\" />");
    schemaBuilder.append("<attr name=\"ExternalMembersDisabled\" xs:type=\"boolean\" other:internalname=\"prefs_externalMembersDisabled\" desc=\"Whether non-team members can be added to boards inside the team.\" />");
    schemaBuilder.append("<attr name=\"AssociatedDomain\" xs:type=\"string\" other:internalname=\"prefs_associatedDomain\" desc=\"The domain associated with the organization.\" />");
    schemaBuilder.append("<attr name=\"GoogleAppsVersion\" xs:type=\"int\" other:internalname=\"prefs_googleAppsVersion\" desc=\"Google application version.\" />");
    schemaBuilder.append("<attr name=\"BoardVisibilityRestrictPrivate\" xs:type=\"string\" other:internalname=\"prefs_boardVisibilityRestrict_private\" desc=\"Who can make private boards. One of: admin, none, org.\" />");
    schemaBuilder.append("<attr name=\"BoardVisibilityRestrictOrg\" xs:type=\"string\" other:internalname=\"prefs_boardVisibilityRestrict_org\" desc=\"Who on the team can make team visible boards. One of admin, none, org.\" />");
    schemaBuilder.append("<attr name=\"BoardVisibilityRestrictPublic\" xs:type=\"string\" other:internalname=\"prefs_boardVisibilityRestrict_public\" desc=\"Who on the team can make public boards. One of: admin, none, org.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("ORGANIZATIONPREFERENCES.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Organizations\" description=\"Lists all organizations where the user is associated.\">");
    // Organizations.OrganizationID is referenced from Actions, Boards, CardMembers, Comments,
    // Exports and Memberships. Renaming this column or the title affects those definitions.
    schemaBuilder.append("<attr name=\"OrganizationID\" xs:type=\"string\" other:supportedoperators=\"=\" other:filterable=\"true\" other:internalname=\"id\" desc=\"The Id of the organization.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"Name\" xs:type=\"string\" desc=\"The name of the organization.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("ORGANIZATIONS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"PluginData\" description=\"Get data from plugins that have been enabled on board.\">");
    // ID and CardID both carry key="true". Only CardID is filterable, and it carries other:mirror.
    schemaBuilder.append("<attr name=\"ID\" xs:type=\"string\" key=\"true\" desc=\"The record Id.\" />");
    schemaBuilder.append("<attr name=\"PluginId\" xs:type=\"string\" other:internalname=\"idPlugin\" desc=\"The id of the plugin.\" />");
    schemaBuilder.append("<attr name=\"CardID\" key=\"true\" xs:type=\"string\" other:supportedoperators=\"=\" other:filterable=\"true\" other:mirror=\"true\" desc=\"The id of the card.\" />");
    schemaBuilder.append("<attr name=\"Value\" xs:type=\"string\" desc=\"The value returned from the plugin.\" />");
    schemaBuilder.append("<attr name=\"Access\" xs:type=\"string\" desc=\"Determines if plugin data has shared or private access.\" />");
    schemaBuilder.append("<attr name=\"Scope\" xs:type=\"string\" desc=\"The scope of the plugin data.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("PLUGINDATA.RSD", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Reactions\" description=\"Lists all Reactions made on the logged users Actions.\">");
    schemaBuilder.append("<attr name=\"ReactionId\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the reaction.\" key=\"true\" />");
    // ActionId references Actions.ActionId, the key column defined at the top of the Actions
    // script. It carries other:mirror and allows only "=".
    schemaBuilder.append("<attr name=\"ActionId\" xs:type=\"string\" other:mirror=\"true\" other:supportedoperators=\"=\" other:filterable=\"true\" desc=\"The Id of the action where the reaction was made.\" references=\"Actions.ActionId\" />");
    schemaBuilder.append("<attr name=\"MemberId\" xs:type=\"string\" other:internalname=\"member_id\" desc=\"The Id of the member who made the reaction.\" other:mirror=\"true\" references=\"Memberships.MemberId\" />");
    schemaBuilder.append("<attr name=\"MemberFullName\" xs:type=\"string\" other:internalname=\"member_fullName\" desc=\"The full name of the member who made the reaction.\" />");
    schemaBuilder.append("<attr name=\"MemberInitials\" xs:type=\"string\" other:internalname=\"member_initials\" desc=\"The initials of the member who made the reaction.\" />");
    schemaBuilder.append("<attr name=\"MemberUsername\" xs:type=\"string\" other:internalname=\"member_username\" desc=\"The username of the member who made the reaction.\" />");
    schemaBuilder.append("<attr name=\"EmojiUnified\" xs:type=\"string\" other:internalname=\"emoji_unified\" desc=\"The code of the emoji.\" />");
    schemaBuilder.append("<attr name=\"EmojiName\" xs:type=\"string\" other:internalname=\"emoji_name\" desc=\"The name of the emoji.\" />");
    schemaBuilder.append("<attr name=\"EmojiNative\" xs:type=\"string\" other:internalname=\"emoji_native\" desc=\"The native of the emoji.\" />");
    schemaBuilder.append("<attr name=\"EmojiSkinVariation\" xs:type=\"string\" other:internalname=\"emoji_skinVariation\" desc=\"The color of the emoji.\" />");
    schemaBuilder.append("<attr name=\"EmojiShortName\" xs:type=\"string\" other:internalname=\"emoji_shortName\" desc=\"The short name of the emoji.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("REACTIONS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // Sys_Connect has no attr columns and no method blocks. Its call sits directly under the root
    // rather than inside a GET block.
    schemaBuilder.append("<rsb:info title=\"Sys_Connect\" description=\"This is a system table that allows you to test a connection.\">");
    schemaBuilder.append("</rsb:info>");
    // This uses out="toout" where the table scripts use output="out". The procedures below use the
    // same out/toout pair.
    schemaBuilder.append("<rsb:call op=\"trelloadoTestConnection\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_CONNECT.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Sys_Data\" description=\"This is a system table.\">");
    // The "*" input admits inputs beyond the listed ones, and only Table is required. Each method
    // block below pushes "_input" unchanged to the select, insert, delete or update op.
    schemaBuilder.append("<input name=\"*\" desc=\"Input varies depending on the table.\" />");
    schemaBuilder.append("<input name=\"Table\" desc=\"The name of the table.\" required=\"true\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoSelect\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"POST\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoInsert\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"DELETE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoDelete\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("<rsb:script method=\"MERGE\">");
    schemaBuilder.append("<rsb:push op=\"trelloadoUpdate\" input=\"_input\" />");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_DATA.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"Sys_Indexes\" description=\"This is a system table that lists the indexes of the table.\">");
    schemaBuilder.append("<attr name=\"IndexName\" desc=\"The name of the index.\" />");
    schemaBuilder.append("<attr name=\"ColumnName\" desc=\"The name of the column.\" />");
    schemaBuilder.append("<attr name=\"CatalogName\" desc=\"The name of the catalog.\" />");
    schemaBuilder.append("<attr name=\"SchemaName\" desc=\"The name of the schema.\" />");
    schemaBuilder.append("<attr name=\"TableName\" desc=\"The name of the table.\" />");
    schemaBuilder.append("<attr name=\"IsUnique\" xs:type=\"boolean\" desc=\"Indicates whether the index value is unique.\" />");
    schemaBuilder.append("<attr name=\"IsPrimary\" xs:type=\"boolean\" desc=\"Indicates whether the column is primary key.\" />");
    schemaBuilder.append("<attr name=\"Type\" desc=\"The type of the column.\" />");
    schemaBuilder.append("<attr name=\"SortOrder\" desc=\"The order used in the collation of the index.\" />");
    schemaBuilder.append("<input name=\"TableName\" desc=\"The name of the table to list indexes for.\" />");
    schemaBuilder.append("</rsb:info>");
    // The single push sits outside any method block and uses coreListIndexes, not one of the
    // trelloado ops.
    schemaBuilder.append("<rsb:push op=\"coreListIndexes\" />");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_INDEXES.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // The titles of this script and sys_tables are lower-case while their map keys are upper-case.
    // getFile ignores case, so either spelling finds them.
    schemaBuilder.append("<rsb:info title=\"sys_tablecolumns\" description=\"This is a system table which lists the metadata of the table columns.\">");
    schemaBuilder.append("<attr name=\"ColumnName\" desc=\"The name of the column.\" />");
    schemaBuilder.append("<attr name=\"IsKey\" desc=\"Whether or no the column is a key.\" xs:type=\"boolean\" />");
    schemaBuilder.append("<attr name=\"SystemDataType\" desc=\"The data type of the column.\" />");
    schemaBuilder.append("<attr name=\"IsReadOnly\" desc=\"Whether or not the column is read-only.\" xs:type=\"boolean\" />");
    schemaBuilder.append("<attr name=\"Description\" desc=\"The description of the column.\" />");
    schemaBuilder.append("<input name=\"TableName\" desc=\"The name of the table to describe.\" />");
    schemaBuilder.append("</rsb:info>");
    // The call has no out or output attribute, and the bare rsb:push inside it names no item.
    schemaBuilder.append("<rsb:call op=\"trelloadoListColumns\">");
    schemaBuilder.append("<rsb:push />");
    schemaBuilder.append("</rsb:call></rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_TABLECOLUMNS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"sys_tables\" description=\"This lists the available tables.\">");
    schemaBuilder.append("<attr name=\"Id\" />");
    schemaBuilder.append("<attr name=\"SchemaName\" />");
    schemaBuilder.append("<attr name=\"CatalogName\" />");
    schemaBuilder.append("<attr name=\"Type\" />");
    schemaBuilder.append("<attr name=\"TableName\" desc=\"The name of the table.\" />");
    schemaBuilder.append("<attr name=\"TableType#\" desc=\"Determines if the resource is a TABLE or a VIEW\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:call op=\"trelloadoListTables\"><rsb:push /></rsb:call></rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_TABLES.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"TokenPermissions\" description=\"Gets information about read and write permissions.\">");
    schemaBuilder.append("<attr name=\"TokenId\" xs:type=\"string\" other:internalname=\"id\" desc=\"The Id of the Token.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"ModelId\" xs:type=\"string\" other:internalname=\"permissions_idModel\" desc=\"The Id of the Model.\" key=\"true\" />");
    schemaBuilder.append("<attr name=\"ModelType\" xs:type=\"string\" other:internalname=\"permissions_modelType\" desc=\"The Type of the Model.\" />");
    schemaBuilder.append("<attr name=\"CanRead\" xs:type=\"bool\" other:internalname=\"permissions_read\" desc=\"Determines if the model has read permissions.\" />");
    schemaBuilder.append("<attr name=\"CanWrite\" xs:type=\"bool\" other:internalname=\"permissions_write\" desc=\"Determines if the model has write permissions.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"SubRepeatElementXPath\" value=\"/permissions/\" />");
    schemaBuilder.append("<rsb:script method=\"GET\">");
    schemaBuilder.append("<rsb:call op=\"trelloadoSelect\" output=\"out\">");
    schemaBuilder.append("<rsb:push item=\"out\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("TOKENPERMISSIONS.RSD", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // Procedures (.RSB keys) declare input and output elements instead of attr columns. Each one
    // sets operationName and then calls trelloadoExecuteOperation. Every procedure calls that same
    // op, so operationName is the only thing that tells them apart. Each procedure sets it equal
    // to its title, and it must stay unique across these scripts.
    schemaBuilder.append("<rsb:info title=\"CreateBoard\" description=\"Create a new board.\">");
    schemaBuilder.append("<input name=\"Name\" xs:type=\"string\" desc=\"The new name for the board.\" required=\"true\" />");
    schemaBuilder.append("<input name=\"Description\" xs:type=\"string\" desc=\"The description for the board.\" other:internalname=\"desc\" other:allowsEmptyValue=\"true\" />");
    schemaBuilder.append("<input name=\"OrganizationId\" xs:type=\"string\" desc=\"The id or name of the Workspace the board should belong to.\" other:internalname=\"idOrganization\" />");
    // "Default: true" appears only in the description text. Unlike AuthMode and Name in the OAuth
    // scripts, this input sets no default attribute, and UseDefaultLists does the same.
    schemaBuilder.append("<input name=\"UseDefaultLabels\" xs:type=\"boolean\" desc=\"Determines whether to use the default set of labels. Default: true.\" other:internalname=\"defaultLabels\" />");
    schemaBuilder.append("<input name=\"UseDefaultLists\" xs:type=\"boolean\" desc=\"Determines whether to add the default set of lists to a board (To Do, Doing, Done). It is ignored if `SourceBoardId` is provided. Default: true.\" other:internalname=\"defaultLists\" />");
    schemaBuilder.append("<input name=\"SourceBoardId\" xs:type=\"string\" desc=\"The id of a board to copy into the new board.\" other:internalname=\"idBoardSource\" />");
    schemaBuilder.append("<input name=\"KeepCardsFromSource\" xs:type=\"boolean\" desc=\"To keep cards from the original board pass in the value `true`.\" other:internalname=\"keepFromSource\" />");
    // The allowed PowerUps are listed in the values attribute as one comma-separated string.
    schemaBuilder.append("<input name=\"PowerUps\" xs:type=\"string\" desc=\"The Power-Ups that should be enabled on the new board. \" other:internalname=\"powerUps\" values=\"all, calendar, cardAging, recap, voting\" />");
    schemaBuilder.append("<output name=\"Success\" xs:type=\"string\" desc=\"This value shows a boolean indication of whether the operation was successful or not.\" />");
    schemaBuilder.append("<output name=\"ErrorMessage\" xs:type=\"string\" desc=\"Error message for an unsuccessful operation.\" />");
    schemaBuilder.append("<output name=\"BoardId\" xs:type=\"string\" desc=\"The ID of the newly created board.\" other:internalname=\"id\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"CreateBoard\" />");
    // CreateBoard sets InsertEndpoint to "boards" and CreateList sets it to "lists". No other
    // procedure here sets InsertEndpoint.
    schemaBuilder.append("<rsb:set attr=\"InsertEndpoint\" value=\"boards\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CREATEBOARD.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"CreateList\" description=\"Create a new list on a board.\">");
    schemaBuilder.append("<input name=\"Name\" xs:type=\"string\" desc=\"Name for the list.\" required=\"true\" />");
    schemaBuilder.append("<input name=\"BoardId\" xs:type=\"string\" desc=\"The long ID of the board the list should be created on.\" other:internalname=\"idBoard\" required=\"true\" />");
    schemaBuilder.append("<input name=\"SourceListId\" xs:type=\"string\" desc=\"ID of the List to copy into the new list.\" other:internalname=\"idListSource\" />");
    schemaBuilder.append("<input name=\"Position\" xs:type=\"String\" desc=\"Position of the list.\" other:internalname=\"pos\" values=\"top,bottom\" />");
    schemaBuilder.append("<output name=\"Success\" xs:type=\"string\" desc=\"This value shows a boolean indication of whether the operation was successful or not.\" />");
    schemaBuilder.append("<output name=\"ErrorMessage\" xs:type=\"string\" desc=\"Error message for an unsuccessful operation.\" />");
    schemaBuilder.append("<output name=\"ListId\" xs:type=\"string\" desc=\"The ID of the newly created list.\" other:internalname=\"id\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"CreateList\" />");
    schemaBuilder.append("<rsb:set attr=\"InsertEndpoint\" value=\"lists\" />");
    // CreateList and UploadAttachment set constraintType to "insert". CreateBoard and the
    // remaining procedures do not.
    schemaBuilder.append("<rsb:set attr=\"constraintType\" value=\"insert\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("CREATELIST.RSB", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // The Java literal is split with +, and each piece ends with a space so the joined description
    // keeps its word breaks. The pieces are constants, so this is still a single string.
    schemaBuilder.append("<rsb:info title=\"DownloadAttachment\" description=\"Downloads an attachment from a card. "
    	+ "If AttachmentId is not assigned a value, the provider will check how many attachments does the card have, "
    	+ "if one it will continue downloading that attachment, if more it will stop and request for an AttachmentId.\">");
    schemaBuilder.append("<input name=\"CardId\" desc=\"The ID of the card that has the attachment.\" required=\"true\" />");
    schemaBuilder.append("<input name=\"AttachmentId\" desc=\"The ID of the attachment to download. Required if the card has multiple attachments.\" />");
    // By these descriptions, LocalFolder takes priority: FileStream is used only when LocalFolder
    // is not set, and FileData is filled only when LocalFolder is empty.
    schemaBuilder.append("<input name=\"LocalFolder\" desc=\"The local file path for the location where the file will be saved on disk.\" other:ispath=\"true\" />");
    schemaBuilder.append("<input name=\"FileStream\" desc=\"An instance of an output stream where file data is written to. Only used if LocalFolder is not set.\" streamoutput=\"true\" />");
    schemaBuilder.append("<output name=\"Success\" desc=\"This value shows a boolean indication of whether the operation was successful or not.\" />");
    schemaBuilder.append("<output name=\"FileName\" desc=\"The file name for the downloaded attachment.\" />");
    schemaBuilder.append("<output name=\"FileData\" desc=\"File data that will be outputted encoded in Base64 if the LocalFolder input is empty.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"DownloadAttachment\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("DOWNLOADATTACHMENT.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"GetMemberInfo\" description=\"Retrieves information regarding a member.\">");
    // MemberId is optional. When it is left out, the description says the signed-in member's
    // information is returned.
    schemaBuilder.append("<input name=\"MemberId\" xs:type=\"string\" desc=\"Id of the member to get information. If not specified, information regarding the signed member will be retrieved.\" />");
    schemaBuilder.append("<output name=\"Success\" xs:type=\"boolean\" desc=\"A boolean value indicating whether the operation was successful or not.\" />");
    schemaBuilder.append("<output name=\"Id\" xs:type=\"string\" desc=\"The identifier of the member.\" />");
    schemaBuilder.append("<output name=\"Email\" xs:type=\"string\" desc=\"The email of the member.\" />");
    schemaBuilder.append("<output name=\"FullName\" xs:type=\"string\" desc=\"The full name of the member.\" />");
    schemaBuilder.append("<output name=\"UserName\" xs:type=\"string\" desc=\"The username of the member.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"GetMemberInfo\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("GETMEMBERINFO.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"GetOAuthAccessToken\" description=\"Gets an authentication token from Trello.\">");
    // Like the next script, these inputs use description= instead of desc=. AuthMode defaults to
    // APP and allows only APP or WEB. CallbackUrl matters only for WEB.
    schemaBuilder.append("<input name=\"AuthMode\" description=\"The authentication mode to use. Select App to get authentication tokens via a desktop app. Select Web to get authentication tokens via a Web app.\" default=\"APP\" values=\"APP,WEB\" />");
    schemaBuilder.append("<input name=\"Scope\" description=\"A comma-separated list of permissions to request from the user. Please check the Trello API for a list of available permissions.\" />");
    schemaBuilder.append("<input name=\"CallbackUrl\" description=\"The URL the user will be redirected to after authorizing your application. Set this to the endpoint you would like Trello to return information to ex. a localhost callback such as http://localhost:33333.  Only needed when the Authmode parameter is Web.\" />");
    schemaBuilder.append("<input name=\"Verifier\" description=\"The verifier returned from Trello after the user has authorized your app to have access to their data. This value will be returned as a parameter to the callback URL.\" />");
    schemaBuilder.append("<input name=\"Name\" description=\"Indicates the name of the Trello application which will be shown on the browser pop-up.\" default=\"Example Integration App\" />");
    schemaBuilder.append("<input name=\"AuthKey\" description=\"The AuthKey value generated by GetOAuthAuthorizationURL.\" />");
    schemaBuilder.append("<input name=\"AuthToken\" description=\"The AuthToken value generated by GetoAuthAuthorizationURL.\" />");
    // The "*" input lets the caller pass inputs beyond those listed. GetOAuthAuthorizationURL does
    // the same.
    schemaBuilder.append("<input name=\"*\" />");
    schemaBuilder.append("<output name=\"OAuthAccessToken\" description=\"The access token used for communication with Trello.\" />");
    schemaBuilder.append("<output name=\"OAuthAccessTokenSecret\" description=\"The secret token used with the access token.\" />");
    // By this description, an ExpiresIn of -1 means the token does not expire.
    schemaBuilder.append("<output name=\"ExpiresIn\" description=\"The remaining lifetime on the access token. A -1 denotes that it will not expire.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"GetOAuthAccessToken\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("GETOAUTHACCESSTOKEN.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"GetOAuthAuthorizationURL\" description=\"Gets the authorization URL, which must be opened separately by the user to grant access to your application. Only needed when developing Web apps. You will request the OAuthAccessToken from this URL.\">");
    schemaBuilder.append("<input name=\"CallbackUrl\" description=\"The URL the user will be redirected to after authorizing your application. Set this to the endpoint you would like Trello to return information to ex. a localhost callback such as http://localhost:33333.\" />");
    schemaBuilder.append("<input name=\"Scope\" description=\"A comma-separated list of scopes to request from the user. Please check the Trello API documentation for a list of available permissions.\" />");
    schemaBuilder.append("<input name=\"Name\" description=\"Indicates the name of the Trello application which will be shown on the browser pop-up.\" default=\"Example Integration App\" />");
    schemaBuilder.append("<input name=\"*\" />");
    schemaBuilder.append("<output name=\"URL\" description=\"The authorization URL, entered into a Web browser to obtain the verifier token and authorize your app.\" />");
    schemaBuilder.append("<output name=\"AuthToken\" description=\"A token used as input for the GetOAuthAccessToken stored procedure to verify the request and get the OAuth Access Token.\" />");
    schemaBuilder.append("<output name=\"AuthKey\" description=\"A key used as input for the GetOAuthAccessToken stored procedure to verify the request and get the OAuth Access Token.\" />");
    schemaBuilder.append("<output name=\"Verifier\" description=\"The verifier token returned by Trello after using the URL obtained with GetOAuthAuthorizationURL. Returned for Web AuthMode only.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"GetOAuthAuthorizationURL\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("GETOAUTHAUTHORIZATIONURL.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // Results is returned as one raw JSON string rather than as separate output fields. The
    // description gives a cap of 100 each for cards, boards and organizations.
    schemaBuilder.append("<rsb:info title=\"Search\" description=\"Executes a global search in Trello to locate cards, boards, and other items that match a specified search term. The response includes up to 100 cards, 100 boards, and 100 organizations.\">");
    schemaBuilder.append("<input name=\"SearchTerm\" xs:type=\"string\" desc=\"The keyword or phrase to use when performing a global search.\" required=\"true\" />");
    schemaBuilder.append("<output name=\"Results\" xs:type=\"string\" desc=\"The raw JSON response containing the results of the global search, including matching items and their details.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"Search\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SEARCH.RSB", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // As with DownloadAttachment, each piece of the split literal ends with a space. The
    // description fixes the order of precedence: AttachmentPath, then Content with FileName, then
    // Url.
    schemaBuilder.append("<rsb:info title=\"UploadAttachment\" description=\"Uploads an attachment to a specific card. Note: "
    	+ "Must provide either AttachmentPath, Content/FileName or Url. Every aforementioned input takes precedence over the next one.\">");
    schemaBuilder.append("<input name=\"CardId\" desc=\"The ID of the card you eant to add the attachment.\" required=\"true\" />");
    schemaBuilder.append("<input name=\"Name\" desc=\"The name of the attachment. Max length 256.\" />");
    schemaBuilder.append("<input name=\"MimeType\" desc=\"The mimeType of the attachment. Max length 256\" />");
    schemaBuilder.append("<input name=\"SetCover\" desc=\"Determines whether to use the new attachment as a cover for the Card. Default: false\" xs:type=\"boolean\" />");
    schemaBuilder.append("<input name=\"AttachmentPath\" desc=\"The local attachment path.\" other:ispath=\"true\" />");
    // FileName is optional with AttachmentPath but required with Content.
    schemaBuilder.append("<input name=\"FileName\" desc=\"The file name including extension to be used for the AttachmentPath or Content input. FileName is optional for AttachmentPath input, and required for Content input.\" />");
    schemaBuilder.append("<input name=\"Content\" desc=\"Alternative to AttachmentPath. The InputStream to read the attachment bytes from.\" streaminput=\"true\" />");
    schemaBuilder.append("<input name=\"Url\" desc=\"A URL to attach. Must start with http:// or https://.\" />");
    schemaBuilder.append("<output name=\"Success\" desc=\"This value shows a boolean indication of whether the operation was successful or not.\" />");
    schemaBuilder.append("<output name=\"Bytes\" desc=\"The size of the attachment in bytes.\" />");
    schemaBuilder.append("<output name=\"UploadedAt\" desc=\"Represents the datetime when the attachment was uploaded.\" xs:type=\"datetime\" />");
    schemaBuilder.append("<output name=\"AttachmentId\" desc=\"The generated ID for the new attachment file.\" />");
    schemaBuilder.append("<output name=\"IdMember\" desc=\"The ID of the member who added the attachment.\" />");
    schemaBuilder.append("<output name=\"Position\" desc=\"The position of the attachment in the attachments list.\" />");
    schemaBuilder.append("<output name=\"Url\" desc=\"The full URL link to the attachment starting with http:// or https://.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:set attr=\"operationName\" value=\"UploadAttachment\" />");
    schemaBuilder.append("<rsb:set attr=\"constraintType\" value=\"insert\" />");
    schemaBuilder.append("<rsb:call op=\"trelloadoExecuteOperation\" out=\"toout\">");
    schemaBuilder.append("<rsb:push item=\"toout\" />");
    schemaBuilder.append("</rsb:call>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("UPLOADATTACHMENT.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // The three SYS_ procedures are marked ishidden. Both license scripts push the same
    // coreInstallLicense op and differ only in their inputs: ProductKey and FileLocation here,
    // against Name, Email and FileLocation in SYS_INSTALLTRIALLICENSE.
    schemaBuilder.append("<rsb:info title=\"SYS_ACTIVATELICENSE\" description=\"\" other:ishidden=\"true\">");
    schemaBuilder.append("<input name=\"ProductKey\" required=\"true\" desc=\"The product key to be activated.\" />");
    schemaBuilder.append("<input name=\"FileLocation\" required=\"true\" desc=\"The location to store the license file.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:push op=\"coreInstallLicense\" />");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_ACTIVATELICENSE.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"SYS_CLEARMETADATACACHE\" description=\"\" other:ishidden=\"true\">");
    // CacheType accepts one of six values listed as a single comma-separated string in the values
    // attribute.
    schemaBuilder.append("<input name=\"CacheType\" desc=\"The cache type.\" values=\"All,Tables,Views,TableColumns,Procedures,ProcedureParameters\" />");
    schemaBuilder.append("<input name=\"Name\" desc=\"The table or procedure name.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:push op=\"coreClearMetadataCache\" />");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_CLEARMETADATACACHE.RSB", schema);
    schemaBuilder.setLength(0);
    
    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    schemaBuilder.append("<rsb:info title=\"SYS_INSTALLTRIALLICENSE\" description=\"\" other:ishidden=\"true\">");
    schemaBuilder.append("<input name=\"Name\" required=\"true\" desc=\"The user name.\" />");
    schemaBuilder.append("<input name=\"Email\" required=\"true\" desc=\"The user email address.\" />");
    schemaBuilder.append("<input name=\"FileLocation\" required=\"true\" desc=\"The location to store the license file.\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("<rsb:push op=\"coreInstallLicense\" />");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_INSTALLTRIALLICENSE.RSB", schema);
    schemaBuilder.setLength(0);

    schemaBuilder.append("<rsb:script xmlns:rsb=\"http://www.rssbus.com/ns/rsbscript/2\">");
    // This script has an info block only and no call or push, so it declares a column without
    // running any op. NextPageToken carries columnsize 255 and other:extension "api_call".
    schemaBuilder.append("<rsb:info title=\"sys_extensionColumns\" description=\"A list of extension columns\" other:isinternal=\"true\">");
    schemaBuilder.append("<attr name=\"NextPageToken\" xs:type=\"string\" columnsize=\"255\" description=\"The token of the next page data.\" other:extension=\"api_call\" />");
    schemaBuilder.append("</rsb:info>");
    schemaBuilder.append("</rsb:script>");
    schema = schemaBuilder.toString();
    coreFiles.put("SYS_EXTENSIONCOLUMNS.RSD", schema);
    schemaBuilder.setLength(0);
  }

  /**
   * This returns the script text stored under fileName, matched without regard to case. It returns
   * null for a null or empty name and for a name with no entry.
   */
  public String getFile(String fileName) {
    // This guard keeps a null away from the Hashtable, whose containsKey and get throw
    // NullPointerException on a null key. It also turns an empty name into a plain "not found".
    if (fileName == null || fileName.length() <= 0) {
      return null;
    }

    // Keys were stored upper-case, so upper-casing the request makes "actions.rsd" and
    // "ACTIONS.RSD" find the same entry.
    String fileNameUpper = fileName.toUpperCase();
    String file = null;

    // A Hashtable cannot hold null values, so this containsKey-then-get gives the same result as a
    // plain get. A null result here always means the name is absent.
    if (files.containsKey(fileNameUpper)) {
      file = files.get(fileNameUpper);
    }

    return file;
  }

  /**
   * This returns the shared metadata list itself, not a copy. Every instance obtained for "Trello"
   * holds the same list, so a caller that adds, removes or edits rows changes what every later
   * caller sees. For an unknown schema name it is the empty list created with the instance.
   */
  public List<String[]> getTables() {
    return tables;
  }

  /**
   * This is true exactly when getFile finds an entry, and false for a null or empty name.
   */
  public boolean hasFile(String fileName) {
    return getFile(fileName) != null;
  }

  /**
   * Each call returns a new array, so callers may change it freely. The order follows Hashtable
   * key enumeration, which is unspecified, so sort it if a stable order matters. For the Trello
   * schema it holds 40 names: 29 .RSD and 11 .RSB.
   */
  public String[] getFileNames() {
    Enumeration<String> enumeration = files.keys();
    String[] fileNames = new String[files.size()];

    int i = 0;
    while (enumeration.hasMoreElements()) {
      fileNames[i++] = enumeration.nextElement();
    }

    return fileNames;
  }

  /**
   * "Trello" upper-cases to "TRELLO", the one key registered in the static block, so this always
   * returns the populated instance.
   */
  public static TrelloSchemas getDefault() throws SchemaException {
    return forName("Trello");
  }

  /**
   * Only "TRELLO" is registered, so this is true for any casing of "Trello" and false for every
   * other name. A null name throws NullPointerException from toUpperCase.
   */
  public static boolean isKnown(String schemaName) {
    String schemaNameUpper = schemaName.toUpperCase();
    return (schemaFiles.containsKey(schemaNameUpper));
  }

  /**
   * Each call builds a new wrapper, but for a known name the wrapper shares the static file map
   * and table list with every other instance of that schema. An unknown name does not throw: the
   * instance keeps the empty map and list from its field initializers, so getFile returns null,
   * getFileNames returns an array of length 0 and getTables returns an empty list. A null name
   * throws NullPointerException from toUpperCase, and no path in this body throws SchemaException.
   */
  public static TrelloSchemas forName(String schemaName) throws SchemaException {
    String schemaNameUpper = schemaName.toUpperCase();

    TrelloSchemas schemas = new TrelloSchemas();

    if(schemaFiles.containsKey(schemaNameUpper)) {
      // Both static maps must be keyed by the same schema names. A name present in schemaFiles but
      // absent from tableMetadata would set tables to null here, and getTables would then return
      // null instead of a list.
      schemas.files = schemaFiles.get(schemaNameUpper);
      schemas.tables = tableMetadata.get(schemaNameUpper);
    }

    return schemas;
  }

  /**
   * The list is registered under "TRELLO" first and filled afterwards. The map holds the same list
   * object, so filling it after registration gives the same result as filling it before.
   */
  private static void initTableMetadata() {
    List<String[]> tables = new ArrayList<String[]>();
    tableMetadata.put("Trello".toUpperCase(), tables);
    addTables(tables);
  }

  /**
   * Each row is a String array. Element 0 is "TABLE" or "VIEW", and name/value pairs follow from
   * index 1, two at a time, so every row has an odd length. The Actions row has 11 elements: the
   * type plus five pairs (title, description and the three is* flags). Rows that also carry
   * other:keyColumn, such as Boards, have 13. Every TABLE row here has a keyColumn and at least
   * one flag set to "true". Every VIEW row has no keyColumn and all three flags "false".
   */
  private static void addTables(List<String[]> tables) {
    // Each row's flags mirror the method blocks in the script with the same title: a POST block
    // goes with isInsertable "true", MERGE with isUpdateable and DELETE with isDeletable. A script
    // with only a GET block appears here as a VIEW with all three "false". Change a script's
    // blocks and its row together. The rows follow the order in which the scripts are added in the
    // static block.
    tables.add(new String[] {"VIEW","title","Actions","description","Lists different actions made on Organization/Board/Card determined by type.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","BoardPlugins","description","Lists all plugins enabled for each board.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    // The keyColumn values in these rows are copied verbatim from each script's other:keyColumn,
    // including case, as in "boardId" here.
    tables.add(new String[] {"TABLE","title","Boards","description","Lists all boards that are available to the user.","other:keyColumn","boardId","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","true"});
    tables.add(new String[] {"VIEW","title","BoardStars","description","Lists all the Boards that the user has starred.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"TABLE","title","CardAttachments","description","Lists all the attachments of each card.","other:keyColumn","AttachmentId","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","true"});
    tables.add(new String[] {"TABLE","title","CardChecklists","description","Lists all checklists that have been created.","other:keyColumn","CheckListId","other:isInsertable","true","other:isUpdateable","false","other:isDeletable","true"});
    tables.add(new String[] {"TABLE","title","CardLabels","description","Lists all labels assigned to each card.","other:keyColumn","LabelId","other:isInsertable","true","other:isUpdateable","false","other:isDeletable","true"});
    tables.add(new String[] {"VIEW","title","CardMembers","description","Lists all members assigned to each card.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","CardStickers","description","Lists all stickers for each card.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","CheckListItems","description","Lists all items found on checklists.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"TABLE","title","Comments","description","Lists comments on cards.","other:keyColumn","CommentId","other:isInsertable","true","other:isUpdateable","true","other:isDeletable","true"});
    tables.add(new String[] {"VIEW","title","Enterprises","description","Gets information about an enterprise.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","Exports","description","Lists all exports of the organizations.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","Labels","description","Lists all labels of the boards.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"TABLE","title","Lists","description","Lists all the lists that have been created on boards.","other:keyColumn","ListId","other:isInsertable","false","other:isUpdateable","true","other:isDeletable","false"});
    tables.add(new String[] {"TABLE","title","Memberships","description","Lists all members associated with the boards.","other:keyColumn","MemberId","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","true"});
    tables.add(new String[] {"VIEW","title","Notifications","description","Lists all notifications of the user logged.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    // This row keys its text as "desc" where every other row uses "description", matching the desc
    // attribute on the OrganizationMembers info element.
    tables.add(new String[] {"VIEW","title","OrganizationMembers","desc","List the members in a Organization.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","OrganizationPreferences","description","Lists preferences of the boards.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","Organizations","description","Lists all organizations where the user is associated.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","PluginData","description","Get data from plugins that have been enabled on board.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","Reactions","description","Lists all Reactions made on the logged users Actions.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
    tables.add(new String[] {"VIEW","title","TokenPermissions","description","Gets information about read and write permissions.","other:isInsertable","false","other:isUpdateable","false","other:isDeletable","false"});
  }

}

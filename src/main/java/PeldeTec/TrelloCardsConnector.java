/*
 * Describes the cards table of a Trello connector. execute loads the schema, adds eighteen fixed
 * card columns and prepares the request. For the cards table with custom fields enabled, it also
 * resolves board ids, taken either from the boardid connection property or from every row of a
 * Boards query. It then sends one custom-fields request per board through a RequestBatch. Each
 * field row becomes a column in addCustomField, which stamps it with currentBoardId, maps its type
 * to a datatype and files it in customFieldsByName under a suffixed unique name; execute then adds
 * those columns.
 */
package PeldeTec;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Implementation of the Trello cards table.
 */
public class TrelloCardsConnector extends TableDefinition {
    
    /**
     * Holds custom-field columns keyed by their final suffixed name; addCustomField fills it and
     * execute reads it back.
     */
    private Hashtable<String, ColumnDefinition> customFieldsByName;
    /**
     * Holds the board whose custom fields are being requested; it is copied onto each custom-field
     * column.
     */
    private String currentBoardId;

    /**
     * Constructor.
     */
    public TrelloCardsConnector() {
        this.customFieldsByName = new Hashtable<String, ColumnDefinition>();
    }
            

    /**
     * Loads the table schema and defines the card columns; for the cards
     * table the custom fields of the boards are added as columns too.
     *
     * @throws ConnectorException exception
     */
    @Override
    public void execute() throws ConnectorException {
        // The order is fixed: schema first, then the standard card columns, then request setup,
        // and custom-field columns only after all of these.
        schema = SchemaLoader.load(context, tableName, true);

        addCardColumns();

        prepareRequest();
        
        // fetch and add custom fields on demand
        if (includeCustomFields && tableName.equalsIgnoreCase("cards")) {
            // Before fetching, the request gets an options element path at /json/options and the
            // root /json; addCustomField reads a value named options from each field row.
            request.addElementPath("options", "/json/options");
            request.setRootPath("/json");
            request.setCredentials(credentials);
            fetchCustomFields();
            
            // add any custom fields as columns
            Enumeration e = customFieldsByName.keys();
            // Hashtable enumeration does not follow insertion order, so custom columns are added
            // in no fixed order relative to one another.
            while (e.hasMoreElements()) {
                ColumnDefinition field = customFieldsByName.get(e.nextElement());
                addColumn(field);
            }
        }
    }

    
    /**
     * Called by the 'execute' method.
     * Reads the custom fields of the boards as columns.
     * 
     * @throws ConnectorException
     */
    @Override
    public void fetchCustomFields() throws ConnectorException {
        // get ids of boards to fetch custom stuff
        ArrayList<String> boardIds = getBoardIds();

        // An empty id list submits nothing, and no custom fields are added.
        fetchBoardCustomFields(boardIds);
    }

    
    /**
     * Reads custom fields as columns.
     * 
     * @param boardIds
     * @throws ConnectorException
     */
    private void fetchBoardCustomFields(ArrayList<String> boardIds)
            throws ConnectorException {
        // processor for the custom field requests
        RequestBatch processor = new RequestBatch(connection, context, this);
        
        // go fetch custom fields for boards
        for (String boardId: boardIds) {
            // addCustomField stamps columns with whatever currentBoardId holds when it runs, so
            // the field is set before each board's request is submitted; the shared url and
            // request are overwritten for each board.
            currentBoardId = boardId;
            this.url = "https://api.trello.com/1/boards/"+boardId+"/customFields";
            this.request.setUrl(this.url);
            processor.submit(transport, request);
        }
        
        // check for any captured errors
        QueryException e = processor.getError();
        // Errors are collected by the batch instead of being thrown per board, and they are
        // checked only once, after every board has been submitted.
        if (e != null) {
            throw e;
        }
    }
    
    /**
     * Populates an array list of board ids.
     * 
     * @throws ConnectorException
     */
    private ArrayList<String> getBoardIds()
            throws ConnectorException {
        try {
            ArrayList boardIds = new ArrayList();
            String boardId = connection.getProperty("boardid");
            // A non-empty boardid connection property limits the fetch to that one board;
            // otherwise every BoardId returned by querying the Boards table is used.
            if (!StringUtil.isNullOrEmpty(boardId)) {
                // we'll be using board id from connection string
                boardIds.add(boardId);
            } else {
                // let's fetch 'em and see...
                ResultRow boards[] = QueryRunner.select("SELECT BoardId FROM Boards", connection);
                for (ResultRow board: boards) {
                    boardIds.add(board.get("boardid"));
                }
            }
            return boardIds;
        } catch (QueryException e) {
            // The query failure has its reported flag cleared before it propagates up to execute.
            e.setReported(false);
            throw e;
        }
    }
    
    /**
     * Build default list of columns inmemory.
     */
    @Override
    public void addCardColumns() {

        // define columns
        ColumnDefinition col = new ColumnDefinition(true, "CardId", "string", "id", Boolean.valueOf(true),
                "CardId", "The Id of the card");
        // CardId is read-only, non-null and filterable only with = in filter group 0.
        col.setAttribute("other:supportedoperators", "=");
        col.setAttribute("other:filterGroup", "0");
        col.readOnly = true;
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        columns.add(col);

        // define columns
        col = new ColumnDefinition(false, "Name", "string", "name",
                Boolean.valueOf(false), "", "The name of the card");

        // Exactly the columns given an other:requestXPath are the ones marked insertable and
        // updateable; every column without one has neither flag.
        col.setAttribute("other:requestXPath", "name");

        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "BoardID", "string", "idBoard",
                Boolean.valueOf(true), "idBoard",
                "The Id of the board which the card references");

        // BoardID is read-only but filterable with = in filter group 1, a separate group from
        // CardId's group 0.
        col.setAttribute("other:supportedoperators", "=");
        col.setAttribute("other:filterGroup", "1");
        col.setAttribute("IsNullable", "false");
        col.readOnly = true;
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "ListID", "string", "idList",
                Boolean.valueOf(true), "idList",
                "The Id of the list which the card references");

        col.setAttribute("other:requestXPath", "idList");

        col.setAttribute("IsNullable", "false");
        // ListID is the only column flagged required, both through the field and through the
        // IsRequired attribute.
        col.required = true;
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        col.setAttribute("IsRequired", "true");
        
        columns.add(col);

        col = new ColumnDefinition("MemberIds", "string", "", "",
                "The Ids of the members assigned to card");
        col.setAttribute("other:requestXPath", "idMembers");
        // MemberIds and LabelIds have both a delimitedxpath over their array and a requestXPath,
        // while CheckListId has only the delimited path and is read-only.
        col.setAttribute("other:delimitedxpath", "/idMembers");
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "CheckListId", "string", "",
                Boolean.valueOf(false), "",
                "The Id of the checklist which the card references");
        col.setAttribute("other:delimitedxpath", "/idChecklists");
        col.readOnly = true;
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition("LabelIds", "string", "", "",
                "The Ids of the labels assigned to card");
        col.setAttribute("other:requestXPath", "idLabels");
        col.setAttribute("other:delimitedxpath", "/idLabels");
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        columns.add(col);

        col = new ColumnDefinition(false, "CoverAttachmentId", "string", "idAttachmentCover",
                Boolean.valueOf(false), "",
                "The Id of the attachment on the cover of the card");
        col.readOnly = true;
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "Description", "string", "desc",
                Boolean.valueOf(false), "", "Description of the card");

        
        col.setAttribute("other:requestXPath", "desc");
        
        // Description is the only column with an explicit size, 16384.
        col.setAttribute("ColumnSize", "16384");
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "Closed", "boolean", "",
                Boolean.valueOf(false), "",
                "Determines if the card is closed or not");

        col.setAttribute("other:requestXPath", "closed");
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "Due", "datetime", "",
                Boolean.valueOf(false), "",
                "This field returns the due time if it has been assigned to card");

        col.setAttribute("other:requestXPath", "due");
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "LastActivityDate", "datetime",
                "dateLastActivity", Boolean.valueOf(false), "",
                "This field returns the due time if it has been assigned to card");
        col.readOnly = true;
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "AttachmentCount", "int",
                "badges_attachments", Boolean.valueOf(false), "",
                "Number of total attachments in the card");
        col.readOnly = true;
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "CreatedDate", "datetime", "",
                Boolean.valueOf(false), "",
                "The time when the card was created.");
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "Location", "boolean",
                "badges_location", Boolean.valueOf(false), "",
                "Shows if Location is set in the UI");
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "StartDate", "datetime", "start",
                Boolean.valueOf(false), "", "The start date of a card!");
                
        col.setAttribute("other:requestXPath", "start");
        col.setAttribute("IsStandardColumn", "true");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        columns.add(col);

        col = new ColumnDefinition(false, "URL", "String", "url",
                Boolean.valueOf(false), "", "URL of the card");
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);

        col = new ColumnDefinition(false, "ShortURL", "String", "shortUrl",
                Boolean.valueOf(false), "", "Short Url of the card");
        col.setAttribute("IsNullable", "false");
        col.setAttribute("IsStandardColumn", "true");
        
        columns.add(col);
        
    }

    
    /**
     * Constructs new columns for custom fields associated with cards.
     * 
     * @param field
     * @throws ConnectorException
     */
    @Override
    public void addCustomField(ResultRow field) throws ConnectorException {
        // if there are any errors, we'll exit elegantly
        if (field.count("error") > 0 
                && !StringUtil.isNullOrEmpty(field.get("error"))) {
            // A row carrying a non-empty error value is skipped, without adding a column or
            // raising an exception.
            return;
        }
        
        // create name of the custom field
        String name = StringUtil.replace(field.get("name")," ","_");
        
        // create internal instance of column
        ColumnDefinition col = new ColumnDefinition(name);
        // The field's own id is kept as an attribute. The name is built separately by replacing
        // spaces with underscores, so "Due Soon" becomes "Due_Soon" before any suffix is added.
        col.setAttribute("customFieldId", field.get("id"));
        // add type of this custom field
        String fieldType = field.get("type");
        if (!StringUtil.isNullOrEmpty(fieldType)) {
            // A checkbox field is tagged with customFieldType "checked", any other non-empty type
            // is copied unchanged, and an empty type leaves the attribute unset.
            if (StringUtil.sameText(fieldType, "checkbox")) {
                col.setAttribute("customFieldType", "checked");
            } else {
                col.setAttribute("customFieldType", fieldType);
            }
        }
        
        col.setAttribute("boardid", currentBoardId);
        
        // add options for dropdown fields
        String options = field.get("options");
        if (!StringUtil.isNullOrEmpty(options)) {
            col.setAttribute("customFieldOptions", options);
        }
        
        // get datatype, update column datatype and add it to our collection
        String dataType = toColumnType(fieldType);
        // toColumnType receives the raw type, not the "checked" tag, so a checkbox still maps to
        // boolean.
        col.setDataType(dataType);
        // Every name gets a numeric suffix, even the first, so "Due_Soon" becomes "Due_Soon_0" and
        // replaces the name given to the constructor. Because the name returned is never already a
        // key, the put below never overwrites an earlier field.
        name = uniqueFieldName(col, name, dataType, 0);
        col.setName(name);
        col.setAttribute("IsStandardColumn", "false");
        col.setAttribute("IsInsertable", "true");
        col.setAttribute("IsUpdateable", "true");
        customFieldsByName.put(name, col);
    }

    /**
     * Converts the custom field type to the column datatype.
     * 
     * @param fieldType
     * @return column datatype
     */
    private static String toColumnType(String fieldType) {
        // Only number, checkbox and date, compared with sameText, get SQL type names (DECIMAL,
        // BOOLEAN, TIMESTAMP); any other type stays "string".
        String dataType = "string";
        if (StringUtil.sameText(fieldType,"number")) {
            dataType = SqlTypeNames.nameOf(Types.DECIMAL);
        } else if (StringUtil.sameText(fieldType,"checkbox")) {
            dataType = SqlTypeNames.nameOf(Types.BOOLEAN);
        } else if (StringUtil.sameText(fieldType,"date")) {
            dataType = SqlTypeNames.nameOf(Types.TIMESTAMP);
        }
        return dataType;
    }
    
    
    /**
     * Returns the field name with the first numeric suffix that is not
     * yet in use; an existing field of another datatype under a taken
     * name is set as alias of the column.
     * 
     * @param col
     * @param fieldName
     * @param dataType
     * @param i
     * @return field name
     */
    private String uniqueFieldName(
            ColumnDefinition col, String fieldName, String dataType, int i) {
        // The method tries suffixes from i upward and returns the first free one. For example,
        // with "Due_Soon_0" already taken, a call with i = 0 recurses with i = 1 and returns
        // "Due_Soon_1".
        String newFieldName = fieldName+"_"+i;
        if (customFieldsByName.containsKey(newFieldName)) {
            if (!StringUtil.sameText(customFieldsByName.get(newFieldName).getDataType(), dataType)) {
                // The alias ends up as the last taken name whose datatype differs; a taken name
                // with the same datatype is skipped without changing the alias.
                col.setAlias(newFieldName);
            }
            newFieldName = uniqueFieldName(col,
                    fieldName, dataType, ++i);
        }
        return newFieldName;
    }
}

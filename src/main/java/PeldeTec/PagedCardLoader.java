/*
 * Loads rows for cards, actions and card sub-tables from a remote REST API in one of two modes. In
 * batched mode, the first setupPage pass collects every card id and queues batch URLs of up to ten
 * cards with the page provider; later passes fetch one queued URL and fill custom-field columns.
 * Otherwise the query URL is read directly and, for paged tables, a cursor is kept on the smallest
 * sort key seen. setupPage must run before handleRow. For each row, handleRow fills custom fields,
 * updates the cursor, then emits the row or expands it.
 */
package PeldeTec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PagedCardLoader extends PagedTableLoader implements TableLoader, PageRowHandler {
    /**
     * These two arrays run in parallel by index: table CardLabels reads its id column from
     * labelid.
     */
    private static final String[] SUB_REPEAT_NAMES = {"CardMembers", "CardLabels", "CardCheckLists", "CardAttachments", "CardStickers"};
    private static final String[] SUB_ID_KEYS = {"memberid", "labelid", "checklistid", "attachmentid", "stickerid"};
    private String boardId;
    /**
     * Holds the columns that carry a customFieldId and whose boardid matches boardId.
     */
    private ProviderSettings customFieldDefs = new ProviderSettings();
    /**
     * Counts every row handled and is never reset, so it equals pageSize at most once.
     */
    private int rowCount = 0;
    /**
     * In batched mode this is a queued batch URL; otherwise it is used as the query URL suffix.
     */
    private String nextPageToken;

    private final int pageSize = 1000;
    private String sortKeyField = null;
    /**
     * The cursor only moves to lexically smaller keys. For example, after keys "5f1" and "5e9" it
     * holds "5e9".
     */
    private String cursor = "a";

    /**
     * The column index map is taken from the first row only and reused for every later row.
     */
    private HashMap rowIndexes = null;
    private PageProvider pageProvider;

    private boolean useBatchedCards;
    private boolean cardsRequested = false;
    private boolean actionsRequested = false;
    private boolean needsPaging = false;

    @Override
    public String getNextTable() {
        return null;
    }

    @Override
    public void setupPage(TableRead read) throws SchemaException {
        initialize(read);
        method = "get";
        boolean includeCustom = connection.getBoolean("IncludeCustomFields", true);

        cardsRequested = StringUtil.equalsIgnoreCase(table, "cards");
        actionsRequested = StringUtil.equalsIgnoreCase(table, "actions");

        String subRepeat = currentRead.getProperty("SubRepeatElementXPath");
        // An existing token is kept; readerOptions is consulted only when none is set.
        if (StringUtil.isNullOrEmpty(nextPageToken)) nextPageToken = readerOptions.getProperty("rows@next");
        if (!StringUtil.isNullOrEmpty(subRepeat)) readerOptions.setProperty("subrepeatelement", subRepeat);

        // Cards, actions, cardstickers, cardmembers and cardlabels are paged, and the page size is
        // pushed into the reader options.
        needsPaging = cardsRequested || actionsRequested || StringUtil.contains(new String[]{"cardstickers", "cardmembers", "cardlabels"}, table, true);
        if (needsPaging) readerOptions.setProperty("PageSize", String.valueOf(pageSize));

        query.setConnection(connection);
        query.setUrlSuffix(nextPageToken);
        pageProvider = (PageProvider) currentRead.getObject("pageprovider");

        query.buildUrl();

        Hashtable criteria = query.getCriteria();
        // Batched mode needs cards, custom fields, a passing canReadCardsInBatches check and no
        // single cardid criterion.
        useBatchedCards = cardsRequested && includeCustom && canReadCardsInBatches(connection, criteria) && !criteria.containsKey("cardid");
        // Batched responses are read from /json/200; otherwise the configured repeat path is used,
        // or "/" when none is set.
        repeatElementPath = useBatchedCards ? "/json/200" : StringUtil.defaultIfEmpty(currentRead.getProperty("repeatelementxpath"), "/");
        query.setUseCachedUrl(useBatchedCards);

        if (useBatchedCards) {
            // With no next-page token yet, this pass only collects card ids and queues batch URLs,
            // then returns before columns are configured.
            if (StringUtil.isNullOrEmpty(nextPageToken)) {
                fetchCardIds(criteria);
                return;
            }
            // In batched mode the token itself is the batch URL to fetch.
            url = nextPageToken;
        } else {
            url = query.getUrl();
        }

        // Get board id
        if (useBatchedCards) {
            // Batched mode reads the boardid criterion as a Criterion, which configureColumns then
            // uses to filter custom field definitions.
            boardId = ((Criterion) criteria.get("boardid")).getValue();
        }

        // Configure columns and collect custom field definitions
        configureColumns();
        setRowHandler(this);
    }

    @Override
    public void handleRow(ResultRow row) throws SchemaException {
        rowCount++;
        if (rowIndexes == null) rowIndexes = row.getColumnIndexes();

        // Custom fields and the cursor are handled first, because applyCardFilters emits the row.
        applyCustomFields(row);
        trackPagingCursor(row);
        applyCardFilters(row);
    }

    private void applyCustomFields(ResultRow row) throws SchemaException {
        // Only batched rows that have at least one custom field item are processed.
        if (!useBatchedCards || StringUtil.isNullOrEmpty(row.get("customfielditems_0_id"))) return;

        // Items are walked as customfielditems_0, customfielditems_1, and so on, until an id is
        // empty.
        for (int i = 0; !StringUtil.isNullOrEmpty(row.get("customfielditems_" + i + "_id")); i++) {
            fieldLoop:
            for (int k = 0; k < customFieldDefs.size(); k++) {
                ColumnInfo field = customFieldDefs.get(k);
                // An item belongs to the definition whose customFieldId equals the item's
                // idcustomfield.
                if (!field.getAttribute("customFieldId").equals(row.get("customfielditems_" + i + "_idcustomfield"))) continue;

                // For list fields the stored option JSON is searched for the option whose Id
                // equals the item's idvalue. If none matches, break fieldLoop leaves the column
                // unset and moves to the next item.
                if (field.getAttribute("customfieldtype").equals("list")) {
                    JsonReader options = new JsonReader(new ReaderOptions().build());
                    options.parseThrowingSchemaException(field.getAttribute("customfieldoptions"));
                    Iterator it = options.getRows().iterator();
                    ResultRow option;
                    do {
                        if (!it.hasNext()) {
                            break fieldLoop;
                        }
                        option = (ResultRow) it.next();
                    } while (!option.get("Id").equals(row.get("customfielditems_" + i + "_idvalue")));

                    row.set(field.getName(), option.get("value_text"));
                    break;
                } else {
                    // Other field types read the value column named after the type; for example,
                    // type text reads customfielditems_0_value_text.
                    row.set(field.getName(), row.get("customfielditems_" + i + "_value_" + field.getAttribute("customFieldType")));
                    break;
                }
            }
        }
    }

    private void applyCardFilters(ResultRow row) throws SchemaException {
        if (actionsRequested) {
            storeCreatedDate(row.get("ActionID"));
        } else if (cardsRequested) {
            storeCreatedDate(row.get("CardID"));
        }

        int foundIndex = -1;
        for (int i = 0; i < SUB_REPEAT_NAMES.length; i++) {
            if (StringUtil.equalsIgnoreCase(table, SUB_REPEAT_NAMES[i])) {
                foundIndex = i;
                break;
            }
        }

        // Without a sub-table, currentRead.addRow() runs once for the row as it is.
        if (foundIndex == -1) {
            currentRead.addRow();
            return;
        }

        // SUB_ID_KEYS gives the id column name of the matched sub-table.
        Object indexObj = rowIndexes.get(SUB_ID_KEYS[foundIndex]);
        Integer idIndex = -1;
        if (indexObj != null) idIndex = (Integer) indexObj;

        // When the id column is missing, or its index lies past the row's values, the row is
        // dropped.
        if (indexObj == null || idIndex >= row.getValues().size()) return;

        Object value = row.getValues().get(idIndex);
        // A Vector value expands into one row per element, each a copy of the values with the id
        // replaced. For example, labelid [L1, L2] yields two rows.
        if (value instanceof Vector) {
            for (Object item : (Vector) value) {
                Vector expanded = new Vector<>();
                expanded.addAll(row.getValues());
                expanded.set(idIndex, item);
                currentRead.getRow().setValues(expanded);
                currentRead.addRow();
            }
        } else if (value != null) {
            // A scalar non-null id emits the row once; a null id emits nothing.
            currentRead.addRow();
        }
    }

    private void storeCreatedDate(String objectId) throws SchemaException {
        // Uses the first eight characters of the id, converted by parseHex and read as a UNIX time.
        // Ids shorter than eight characters throw StringIndexOutOfBoundsException.
        DateValue date = DateValue.parse(StringUtil.parseHex(objectId.substring(0, 8)) + "", "UNIX");
        currentRead.setRowValue("CreatedDate", date.toString());
    }

    /**
     * For each column an aggregate path takes precedence over a delimited path, and both are
     * prefixed with the repeat path, such as "/json/200" plus the column's path. The first key
     * column also becomes the paging sort key.
     */
    private void configureColumns() throws SchemaException {
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo field = columns.get(i);
            String repeat = StringUtil.defaultIfEmpty(repeatElementPath, "");
            String delimitedPath = field.getAttribute("other:delimitedxpath");
            String arrayPath = field.getAttribute("other:aggregate");
            String name = field.getName();

            // Apply delimited-path or aggregation if such is set
            if (!StringUtil.isNullOrEmpty(arrayPath)) {
                request.addAggregatePath(name, repeat + arrayPath);
            } else if (!StringUtil.isNullOrEmpty(delimitedPath)) {
                request.addDelimitedPath(name, repeat + delimitedPath);
            }

            // Store custom field definitions
            if (!StringUtil.isNullOrEmpty(field.getAttribute("customFieldId"))) {
                if (StringUtil.equalsIgnoreCase(boardId, field.getAttribute("boardid"))) {
                    customFieldDefs.add(field);
                }
            }

            // Mark the primary sort key for paging
            if (sortKeyField == null && field.isKey()) sortKeyField = name;
        }
    }

    private void trackPagingCursor(ResultRow row) throws SchemaException {
        // The cursor is tracked only in paged, non-batched mode.
        if (!useBatchedCards && needsPaging) {
            updateCursor(row, sortKeyField);
            // A full page queues the current cursor as the next page.
            if (rowCount == pageSize && pageProvider != null) pageProvider.addPage(cursor);
        }
    }

    public void updateCursor(ResultRow row, String sortKey) throws SchemaException {
        // Without a sort key the cursor never moves.
        if (sortKey == null) return;
        if (row.get(sortKey) != null && row.get(sortKey).compareTo(cursor) < 0) {
            cursor = row.get(sortKey);
        }
    }

    private void fetchCardIds(Hashtable criteria) throws SchemaException {
        QueryParam param = new QueryParam("boardId", getBoardId(connection, criteria));
        List params = new ArrayList();
        params.add(param);
        // The list request asks only for the id field of each card.
        url = "https://api.trello.com/1/" + EndpointTemplates.fillFirst(params, EndpointResolver.resolve(table, endpointQuery.getStatementKind())) + "&fields=id";
        request.setUrl(url);
        request.setMethod(method);

        ArrayList cardIds = new ArrayList<>();
        // A page holding exactly pageSize rows means more may follow, so the next request asks for
        // ids before the smallest id seen. Any other count ends the loop.
        while (true) {
            ResultRow[] results = readRows(httpClient, readerOptions, request);
            for (ResultRow cardRow : results) {
                cardIds.add(cardRow.get("id"));
                updateCursor(cardRow, "id");
            }
            if (results.length != pageSize) break;
            request.setUrl(url + "&before=" + cursor);
        }

        StringBuilder batchUrl = new StringBuilder("https://api.trello.com/1/batch/?urls=");
        // Ids are grouped ten per batch URL, and the trailing comma is cut from each. For example,
        // 23 ids give batches of 10, 10 and 3.
        for (int j = 1; j <= cardIds.size(); j++) {
            batchUrl.append("/cards/").append((String) cardIds.get(j - 1)).append("?customFieldItems=true,");
            if (j % 10 == 0 || j == cardIds.size()) {
                if (pageProvider != null) {
                    // Without a page provider the batch URLs are built and then discarded.
                    pageProvider.addPage(batchUrl.substring(0, batchUrl.length() - 1));
                }
                batchUrl.setLength(0);
                // The buffer is reset to the batch prefix for the next group of ids.
                batchUrl.append("https://api.trello.com/1/").append("batch/?urls=");
            }
        }
    }
}

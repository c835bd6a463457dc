/*
 * Runs a REST update and, when asked, follows it with one PUT for each column that carries
 * custom-field attributes, addressed by the record key. setup calls initialize to read the key
 * column and prepare the request. execute then runs the main request, whose rows arrive through
 * onRow, sends the custom-field updates and ends with finishRequest. keyValue, count and the
 * pending rows are shared across these calls and end up in the result.
 */
package PeldeTec;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public abstract class CustomFieldTable extends RestOperation implements UpdateOperation, RowHandler {
   protected boolean createIfMissing = false;
   protected int count = 0;
   protected String keyValue = null;
   private ArrayList<DataRow> pending = new ArrayList();
   private final Hashtable<String, String> dependentValues = new Hashtable();

   @Override
   public void setup(OperationContext context) throws DataException {
      super.setup(context);
      this.initialize();
   }

   /**
    * Reports, in one error, every column whose isrequired attribute is true (in any case) and
    * whose lower-cased name is missing from values. For example, required columns Name and Due
    * with only "name" supplied give an error that names Due.
    */
   protected void checkRequiredColumns(Hashtable values) throws DataException {
      ArrayList missing = new ArrayList();

      for (ColumnInfo column : this.table.getColumns()) {
         if (StringUtil.equalsIgnoreCase(column.getAttribute("isrequired"), "true") && !values.containsKey(column.getName().toLowerCase())) {
            missing.add(column.getName());
         }
      }

      if (missing.size() > 0) {
         String columns = StringUtil.join(", ", StringUtil.toStringArray(missing));
         throw ErrorFactory.newQueryError("Columns {0} are required for a {1} operation on table {2}.", columns, OperationNames.nameOf(this.statement.getType()), this.tableName);
      }
   }

   /**
    * Copies the value of each linked column present in values into dependentValues, for onRow to
    * stamp onto the row. Every entry must be a ColumnValue, and Hashtable rejects a null value.
    */
   protected void collectDependentValues(Hashtable values) {
      Enumeration keys = values.keys();

      while(keys.hasMoreElements()) {
         ColumnValue value = (ColumnValue)values.get(keys.nextElement());
         if (value.getColumn().hasLinkedColumn()) {
            String linkedKey = StringUtil.linkedColumnName(value.getColumn().getName());
            if (values.containsKey(linkedKey)) {
               this.dependentValues.put(linkedKey, ((ColumnValue)values.get(linkedKey)).getValue());
            }
         }
      }

   }

   /**
    * Without metadata, keyColumn keeps its previous value; the request is prepared before its URL
    * is read.
    */
   protected void initialize() throws DataException {
      if (this.metadata != null) {
         this.keyColumn = StringUtil.normalizeName(this.metadata.getProperty("other:keyColumn"));
      }

      this.request.prepare();
      this.url = this.request.getUrl();
      this.jsonPath = "/json";
   }

   @Override
   public String getContinuationUrl() {
      return null;
   }

   /**
    * An empty URL skips the main request but not the custom-field step. The key is keyValue from
    * onRow, falling back to the request's own key column value; with neither, no update is sent.
    */
   protected void execute(RowHandler handler, boolean updateCustomFields) throws DataException {
      if (!StringUtil.isNullOrEmpty(this.url)) {
         this.executeRequest(handler);
      }

      if (updateCustomFields) {
         String key = this.keyValue;
         if (StringUtil.isNullOrEmpty(key) && this.request.getValues().containsKey(this.keyColumn)) {
            key = this.request.getValues().get(this.keyColumn).getValue();
         }

         this.sendCustomFieldUpdates(key, this.request.getColumnValues(), handler);
      }

      this.finishRequest();
   }

   /**
    * Acts only while keyValue is empty, so once a row supplies a key, later rows are neither
    * counted nor queued. A row is queued when it has a key or when dependentValues holds the key
    * column, and every dependent value first overwrites the row's field of the same name.
    */
   @Override
   public void onRow(DataRow row) throws DataException {
      if (StringUtil.isNullOrEmpty(this.keyValue)) {
         this.keyValue = row.get(this.keyColumn);
         if (!StringUtil.isNullOrEmpty(this.keyValue) || this.dependentValues.containsKey(this.keyColumn)) {
            Enumeration keys = this.dependentValues.keys();

            while(keys.hasMoreElements()) {
               String name = (String)keys.nextElement();
               row.set(name, this.dependentValues.get(name));
            }

            this.pending.add(row);
         }

         ++this.count;
      }

   }

   protected void finishRequest() throws DataException {
      // Reports one row even when none came back; for example, a count of 0 becomes 1.
      if (this.createIfMissing && this.count == 0) {
         ++this.count;
      }

      ResultHelper.setRowCount(this.result, this.count);
      if (this.pending.size() > 0) {
         ResultHelper.setRows(this.result, this.pending);
      }

   }

   // sends one PUT request for every column that maps to a custom field
   private void sendCustomFieldUpdates(String key, ArrayList<ColumnValue> values, RowHandler handler) throws DataException {
      if (StringUtil.isNullOrEmpty(key)) {
         return;
      }

      // The method and parameters are shared with the main request; they are switched and cleared
      // here and stay that way afterwards.
      this.method = "put";
      this.httpRequest.getParameters().clear();

      for(int i = 0; i < values.size(); ++i) {
         ColumnValue value = values.get(i);
         ColumnInfo column = value.getColumn();
         JsonBuilder body = new JsonBuilder();
         if (column != null) {
            String fieldType = column.getAttribute("customFieldType");
            String fieldId = column.getAttribute("customFieldId");
            if (!StringUtil.isNullOrEmpty(fieldType) && !StringUtil.isNullOrEmpty(fieldId)) {
               String text = value.getValue();
               // A null value sends empty text for all four body properties instead of a typed
               // value.
               if (text == null) {
                  body.set("/json/idValue", "", JsonValueType.TEXT);
                  body.set("/json/key", "", JsonValueType.TEXT);
                  body.set("/json/token", "", JsonValueType.TEXT);
                  body.set("/json/value", "", JsonValueType.TEXT);
               } else {
                  // BOOLEAN values are normalized to "true" or "false"; unparseable text becomes
                  // "false".
                  if (column.getDataType() == Types.BOOLEAN) {
                     text = StringUtil.toBoolean(text, false) ? "true" : "false";
                  }

                  // List fields send the id of the matching option; other types nest the text
                  // under the type name, e.g. type number with "5" gives /json/value/number = "5".
                  if (StringUtil.equalsIgnoreCase(fieldType, "list")) {
                     body.set("/json/idValue", this.findOptionId(column.getName(), text, column.getAttribute("customFieldOptions")), JsonValueType.TEXT);
                  } else {
                     body.set("/json/value/" + fieldType, text, JsonValueType.TEXT);
                  }
               }

               // The URL template from metadata is filled with the key and the field id, and the
               // key column is mapped into the body's idModel path.
               this.url = "https://api.trello.com/1/" + StringUtil.format(this.metadata.getProperty("other:customfieldupdateurl"), new String[]{key, fieldId});
               this.httpRequest.mapColumn(this.metadata.getProperty("other:keyColumn"), this.jsonPath + "/idModel");
               this.httpRequest.setBody(body.toString());
               this.executeRequest(handler);
            }
         }
      }

   }

   /**
    * Returns the id of the first option whose value_text equals text, ignoring case. Empty text
    * returns empty without parsing, and when nothing matches, every option text is listed in the
    * error.
    */
   private String findOptionId(String columnName, String text, String optionsJson) throws DataException {
      if (StringUtil.isNullOrEmpty(text)) {
         return "";
      } else {
         JsonReader reader = new JsonReader((new ReaderOptions()).build());
         reader.parse(optionsJson);
         ArrayList options = reader.getRows();
         String[] optionTexts = new String[options.size()];

         for(int i = 0; i < options.size(); ++i) {
            DataRow option = (DataRow)options.get(i);
            String optionText = option.get("value_text");
            if (StringUtil.equalsIgnoreCase(optionText, text)) {
               return option.get("id");
            }

            optionTexts[i] = optionText;
         }

         throw ErrorFactory.newValueError("The input value '{0}' is not a valid option for the '{1}' column. Valid options include: {2}.", text, columnName, StringUtil.join(", ", optionTexts));
      }
   }
}

/*
 * Turns a parsed statement into a Trello REST API URL and decides which WHERE filters the service
 * can take. The inherited filter pass calls evaluateFilter, evaluateUpdate and validateField,
 * which record filter groups, key filters and custom-field filters and normalize values that
 * buildUrl later reads from the criteria and assignments maps. checkFilter rejects filters outside
 * the lowest filter group. setConnection must be called before a SELECT URL is built, and
 * setUrlSuffix and setUseCachedUrl steer the SELECT branch.
 */
package PeldeTec;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

public class TrelloQuery extends ServiceQuery
{
   /**
    * Custom-field filters collected by validateField; buildQueryString leaves them out of the
    * query string.
    */
   private ArrayList<FilterField> filteredFields = new ArrayList<FilterField>();
   private ConnectionConfig connection;
   /**
    * Maps each accepted filter node to its filter group; like minGroup, nothing here clears it, so
    * it gathers over the life of the instance.
    */
   private Hashtable<Expression,Integer> groupFilters = new Hashtable<Expression,Integer>();
   /**
    * Lowest filter group seen, or -1 before any.
    */
   private int minGroup = -1;
   /**
    * Used as the whole URL when useCachedUrl is set, and otherwise as the value of the before
    * parameter.
    */
   private String urlSuffix;
   private boolean useCachedUrl = false;

   public TrelloQuery(QueryNode params, ProviderSettings connectionSettings) {
      super(params, connectionSettings);

      this.setEnabled(true);
   }

   @Override
   protected void buildUrl() throws SchemaException
   {
      String path = statement.getTableName();

      StringBuilder sb = new StringBuilder("https://api.trello.com/1/");
      Hashtable allfields;
      if (statementKind != StatementKind.SELECT) {

         allfields = new Hashtable<String,FilterField>();
         allfields.putAll(assignments);
         // Criteria are added after assignments, so a criterion replaces an assignment with the
         // same key.
         allfields.putAll(criteria);
         sb.append(buildPath(allfields, EndpointResolver.resolve(path, statementKind), true, false, false, true));

         if (statementKind != StatementKind.DELETE) {
            String queryString = buildQueryString(allfields, (statementKind == StatementKind.UPDATE));
            // An UPDATE with no plain fields to send yields null here, and the method returns
            // leaving url unchanged.
            if (queryString == null)
               return;
            sb.append(queryString);
         }

      } else {

         if (useCachedUrl) {
            url = this.urlSuffix;
            return;
         }

         boolean includeCustomFields = connection.getBoolean("IncludeCustomFields", true);

         allfields = new Hashtable<String,FilterField>();
         allfields.putAll(criteria);

         // Without criteria, the connection's OrganizationID, boardid and MemberID settings, when
         // non-empty, act as default filters.
         if (criteria.size() == 0) {
            for (String param : new String[] { "OrganizationID", "boardid", "MemberID" }) {
               putParam(allfields, param, connection.getString(param));
            }
         }

         putParam(allfields, "Token", connection.getString("Token"));


         sb.append(buildPath(allfields, EndpointResolver.resolve(path, statementKind), true));
         List<QueryParam> uriParams = new ArrayList<QueryParam>();

         // putParam stores lower-cased keys, so containsKey("boardid") also sees the default taken
         // from the connection.
         if (TextUtil.equalsIgnoreCase("Boards", path) && allfields.containsKey("boardid") && includeCustomFields) {
            addParam(uriParams, "customFields", "true");
         }

         if (TextUtil.equalsIgnoreCase("Cards", path) && allfields.containsKey("cardid")) {
            addParam(uriParams, "customFieldItems",includeCustomFields ? "true" : "false");
         }

         // addParam drops empty values, so before is only sent when a suffix is set.
         addParam(uriParams, "before", this.urlSuffix);

            // The separator is & when the path built so far already contains a ?.
            if (uriParams.size() > 0)
               sb.append(sb.indexOf("?") == -1 ? "?" : "&").append(UrlUtil.buildQuery(uriParams, false, false));

      }

      url = sb.toString();
   }


   /**
    * Checks whether the query criteria can be handled by the service.
    * @param filter The filter expression (not used)
    * @return True if the filter can be run by service, false otherwise
    *
    */
   @Override
   public boolean checkFilter(Expression filter)
   {
      try {
         boolean success = collectFilters(statement.getCriteria(), new ArrayList<FilterField>(), false);
         if (groupFilters.size() > 0)
            success = checkGroupOrder() && success;
         return success;
      } catch (SchemaException e) {
         return false;
      }

   }

   @Override
   public boolean evaluateFilter(Operator op, Operand left, Operand right, boolean negated, Expression node)
      throws SchemaException
   {
      boolean result = super.evaluateFilter(op, left, right, negated, node);
      if (result) {
         // A column's other:filterGroup property places the filter in a group; -1 means ungrouped.
         int group = TextUtil.toInt(left.column.getProperty("other:filterGroup"), -1);
         if (group != -1) {
            recordGroup(group);
            groupFilters.put(node, group);
         }
      }
      return result;
   }

   @Override
   public boolean evaluateUpdate(Operator op, Operand left, Operand right, boolean negated)
      throws SchemaException
   {
      boolean result = super.evaluateUpdate(op, left, right, negated);

      // For UPDATE and DELETE, a filter on a key column that the base rejects is added as a key
      // filter and reported as handled.
      if ((statementKind == StatementKind.UPDATE || statementKind == StatementKind.DELETE) && !result && left.column.isKey()) {
         addKeyFilter(op, left, right);
         return true;
      }
      return result;
     
   }

   @Override
   public void validateField(FilterField filter) throws SchemaException
   {
      if (TextUtil.equalsIgnoreCase(filter.getColumn().getName(), "Position")) {
         // A non-numeric Position parses to 0 and is rejected the same as a non-positive one.
         if (TextUtil.toFloat(filter.getValue(), 0.0f) <= 0)
            throw ValidationErrors.invalidValue("Invalid value set for the '{0}' column. It should be a positive floating point number.", "Position");
      }

      String value = filter.getValue();
      int type = filter.getColumn().getSqlType();
      boolean isCustomField = !TextUtil.isNullOrEmpty(filter.getColumn().getProperty("customFieldId"));

      // date and timestamp values are sent in ISO 8601 form

      if (value != null && (type == Types.DATE || type == Types.TIMESTAMP)) {
         DateValue c = DateValue.parse(value, false, true);
         value = c.format("yyyy-MM-dd'T'HH:mm:ssZ");
      }

      // A null value becomes an empty string, except for custom fields, which keep null.
      filter.setValue(value == null && !isCustomField ? "" : value);

      // set the xpath of the response element, if applicable
      if (!TextUtil.isNullOrEmpty(filter.getColumn().getProperty("other:requestXPath")))
         filter.setXPath(filter.getColumn().getProperty("other:requestXPath"));

      if (isCustomField)
         filteredFields.add(filter);
   }



   /**
    * Builds ?name=value&... from the non-custom fields in the Hashtable's enumeration order, which
    * is unspecified. For UPDATE, no fields gives null, which tells buildUrl to stop.
    */
   private String buildQueryString(Hashtable<String,FilterField> fields, boolean forUpdate)
   {
      StringBuilder sb = new StringBuilder();
      Enumeration<String> keys = fields.keys();
      while ( keys.hasMoreElements()) {
            // loop through the hashtable of uri params and add them as query params
          FilterField p = fields.get(keys.nextElement());
          if (!TextUtil.isNullOrEmpty(p.getColumn().getProperty("customFieldId")))
            continue;
          if (sb.length() == 0)
             sb.append("?");
          else sb.append("&");
          sb.append(p.getName()).append("=");
          String value = p.getValue();
          // Columns with other:delimitedxpath lose all spaces, e.g. "a, b" becomes "a,b".
          if (!TextUtil.isNullOrEmpty(p.getColumn().getProperty("other:delimitedxpath")))
              value = TextUtil.replace(value, " ", "");
          // A BOOLEAN value is lower-cased and not URL-encoded, e.g. "TRUE" gives "true".
          if (p.getColumn().getSqlType() == Types.BOOLEAN)
             sb.append(TextUtil.toLowerCase(value));
          else
             sb.append(TextUtil.urlEncode(value));
      }

      if (forUpdate && sb.length() == 0)
         return null;
      else
         return sb.toString();
   }


   private void addParam(List<QueryParam> uriParams, String name, String value)
   {
      if (!TextUtil.isNullOrEmpty(value))
   {
         uriParams.add(new QueryParam(name, value));
      }
   }

   private void putParam(Hashtable params, String name, String value)
   {
      if (!TextUtil.isNullOrEmpty(value)) {
         params.put(
            TextUtil.toLowerCase(name),
            new FilterField(
               name,
               value,
               Operator.EQUAL,
               null));
      }
   }


   public void setConnection(ConnectionConfig connection)
   {
      this.connection = connection;
   }

   public ArrayList<FilterField> getFilteredFields()
   {
      return this.filteredFields;
   }

   public void setUrlSuffix(String urlSuffix)
   {
      this.urlSuffix = urlSuffix;
   }

   public void setUseCachedUrl(boolean useCachedUrl) {
      this.useCachedUrl = useCachedUrl;
   }

   /**
    * Rejects every grouped filter whose group is above minGroup, so only filters in the lowest
    * group stay pushed. Example: groups 2 and 3 give minGroup 2, so the group-3 filter is rejected
    * as Where and the method returns false.
    */
   private boolean checkGroupOrder() throws SchemaException
   {
      boolean result = true;
      Enumeration<Expression> keys = groupFilters.keys();
      while (keys.hasMoreElements()) {
         Expression node = keys.nextElement();
         int group = groupFilters.get(node);
         if (group > minGroup) {
             rejected.add(new RejectedItem(node, ClauseType.Where));
             if (result)
                 result = false;
         }
      }

      return result;
   }

   private void recordGroup(int group)
   {
      if (minGroup == -1 || minGroup > group)
         minGroup = group;
   }

}

package PeldeTec;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * A statement run as requests to a web service: its criteria and assignments become fields the
 * service takes (keyed by lower-cased column name), a subclass builds the URL from them, and what
 * the service cannot run is left to the query engine (rejected).
 */
public abstract class ServiceQuery implements ServiceStatement {
   protected final QueryExpression statement;
   protected final StatementKind statementKind;
   /** The column definitions of the statement's table. */
   protected final ProviderSettings columns;
   protected final Hashtable<String, FilterField> criteria = new Hashtable<String, FilterField>();
   protected final Hashtable<String, FilterField> assignments = new Hashtable<String, FilterField>();
   protected final List<RejectedItem> rejected = new ArrayList<RejectedItem>();
   protected String url;
   /** Whether the criteria are sent to the service; when off, the engine filters every row. */
   private boolean enabled;

   protected ServiceQuery(QueryNode statement, ProviderSettings columns) {
      this.statement = (QueryExpression) statement;
      this.statementKind = statement instanceof InsertQuery ? StatementKind.INSERT : statement instanceof UpdateQuery ? StatementKind.UPDATE
            : statement instanceof DeleteQuery ? StatementKind.DELETE : StatementKind.SELECT;
      this.columns = columns;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /** Sets url from the collected criteria and assignments; leaves it null when nothing is to be sent. */
   protected abstract void buildUrl() throws SchemaException;

   /** Collects the assignments and (when enabled) the criteria the service takes, then builds the URL. */
   @Override
   public String getUrl() throws SchemaException {
      List<Comparison> set = statement instanceof UpdateQuery ? ((UpdateQuery) statement).assignments
            : statement instanceof InsertQuery ? ((InsertQuery) statement).assignments : new ArrayList<Comparison>();
      for (Comparison a : set) {
         String name = ((ColumnExpression) a.left).name;
         ColumnInfo column = columns.find(name);
         if (column == null)
            throw new SchemaException("Unknown column: " + name);
         String internal = column.getProperty("other:internalname");
         FilterField f = new FilterField(StringUtil.isNullOrEmpty(internal) ? column.getName() : internal,
               valueOf(a.operand), Operator.EQUAL, column);
         validateField(f);
         assignments.put(StringUtil.toLowerCase(column.getName()), f);
      }
      if (enabled) {
         List<FilterField> found = new ArrayList<FilterField>();
         collectFilters(statement.getCriteria(), found, false);
         for (FilterField f : found) {
            validateField(f);
            criteria.put(StringUtil.toLowerCase(f.getName()), f);
         }
      }
      buildUrl();
      return url;
   }

   /**
    * Walks criteria made of AND, NOT and comparisons of a column of the table with a constant.
    * A comparison of a SELECT that evaluateFilter takes is added to found; one of an UPDATE or
    * DELETE goes to evaluateUpdate, which records what it takes. True when every condition was
    * taken; an OR, or a comparison of anything else, is not.
    */
   protected boolean collectFilters(Expression crit, List<FilterField> found, boolean negated) throws SchemaException {
      if (crit == null)
         return true;
      if (crit instanceof NotCondition)
         return collectFilters(((NotCondition) crit).operand, found, !negated);
      if (crit instanceof LogicalCondition) {
         LogicalCondition c = (LogicalCondition) crit;
         // NOT (a OR b) is NOT a AND NOT b; an OR, or NOT over an AND, is no list of filters.
         if (c.and == negated)
            return false;
         boolean left = collectFilters(c.left, found, negated);
         return collectFilters(c.right, found, negated) && left;
      }
      if (!(crit instanceof Comparison))
         return false;
      Comparison c = (Comparison) crit;
      ColumnInfo column = c.left instanceof ColumnExpression ? columns.find(((ColumnExpression) c.left).name) : null;
      if (column == null || !(c.operand instanceof ConstantExpression))
         return false;
      Operand left = new Operand(column, null);
      Operand right = new Operand(null, valueOf(c.operand));
      if (statementKind != StatementKind.SELECT)
         return evaluateUpdate(c.operator, left, right, negated);
      if (!evaluateFilter(c.operator, left, right, negated, c))
         return false;
      found.add(new FilterField(column.getName(), right.value, c.operator, column));
      return true;
   }

   /** Takes a comparison the column's other:supportedoperators lists, unless it is negated. */
   public boolean evaluateFilter(Operator op, Operand left, Operand right, boolean negated, Expression node)
         throws SchemaException {
      return supports(op, left, negated);
   }

   /** Takes, as a key filter, a condition of an UPDATE or DELETE that the column supports. */
   public boolean evaluateUpdate(Operator op, Operand left, Operand right, boolean negated) throws SchemaException {
      if (!supports(op, left, negated))
         return false;
      addKeyFilter(op, left, right);
      return true;
   }

   /** Records the condition as a criterion of the request. */
   protected void addKeyFilter(Operator op, Operand left, Operand right) {
      criteria.put(StringUtil.toLowerCase(left.column.getName()),
            new FilterField(left.column.getName(), right.value, op, left.column));
   }

   /** Checks or converts a value before it is sent; the base sends values as they are. */
   public void validateField(FilterField filter) throws SchemaException {
   }

   private static boolean supports(Operator op, Operand left, boolean negated) {
      String ops = left.column.getProperty("other:supportedoperators");
      return !negated && ops != null && StringUtil.contains(ops.split(","), op.text, true);
   }

   private static String valueOf(Expression constant) {
      Object v = ((ConstantExpression) constant).value;
      return v == null ? null : v.toString();
   }

   /** buildPath over every template, with no encoding, keeping the used fields. */
   protected String buildPath(Hashtable<String, FilterField> fields, String[] templates, boolean ignoreCase)
         throws SchemaException {
      return buildPath(fields, templates, ignoreCase, false, false, false);
   }

   /**
    * Fills the first template (only templates[0] when firstOnly is set) whose {placeholders} all
    * have a field with a value, each placeholder replaced as written. Fields are looked up by the
    * placeholder lower-cased when ignoreCase is set; values are URL-encoded when encode is set.
    * removeUsed takes the fields that filled a placeholder out of fields. No template filled is an
    * error.
    */
   protected String buildPath(Hashtable<String, FilterField> fields, String[] templates, boolean ignoreCase,
         boolean encode, boolean firstOnly, boolean removeUsed) throws SchemaException {
      for (int t = 0; t < (firstOnly ? 1 : templates.length); t++) {
         List<String> used = new ArrayList<String>();
         String path = UrlUtil.fill(templates[t], placeholder -> {
            String key = ignoreCase ? StringUtil.toLowerCase(placeholder) : placeholder;
            FilterField f = fields.get(key);
            if (f == null || f.getValue() == null)
               return null;
            used.add(key);
            return f.getValue();
         }, encode);
         if (path == null)
            continue;
         if (removeUsed)
            for (String k : used)
               fields.remove(k);
         return path;
      }
      throw new SchemaException("The criteria fill none of the request paths: " + String.join(", ", templates));
   }
}

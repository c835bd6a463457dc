/*
 * Walks a statement's query once, at construction, and records the clauses that block pushing the
 * query down, keyed by clause type. The level starts at Partial and drops to None as soon as any
 * such clause is found; setState keeps None once reached, so the result is either Partial or None.
 * Callers read the result through getState and getCollectedMap; getValues and getPairs return
 * null.
 */
package PeldeTec;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

class ClauseCollector implements PushdownAnalysis
{
   private PushdownLevel state = PushdownLevel.Partial;
   /**
    * A key is present for each blocking clause type even when its list is empty, because addItem
    * creates the list before checking for a null item; Union, Having and plain Where use this
    * key-only form.
    */
   Hashtable<ClauseType,List<Object>> collected = new Hashtable<ClauseType,List<Object>>();

   public ClauseCollector(StatementWrapper stmt) {
      super();
      collect(stmt);
   }

   @Override
   public PushdownLevel getState() {
      return state;
   }

   @Override
   public List<Object> getValues() {
      return null;
   }

   @Override
   public Hashtable<Object, Object> getPairs() {
      return null;
   }

   @Override
   public Hashtable<ClauseType, List<Object>> getCollectedMap() {
      return collected;
   }



   private void collect(StatementWrapper stmt)
   {
      // A null wrapper leaves the map empty and the level at Partial.
      SelectStatement statement = stmt == null ? null : stmt.getStatement();
      if (stmt != null && statement.getQuery() != null) {
         QueryExpression query = statement.getQuery();
         if (query instanceof UnionQuery) {
            setState(PushdownLevel.None);
            addItem(null, ClauseType.Union);
         } else if (query instanceof SelectQuery) {
            // Each column that is a function or subselect is recorded on its own under SubSelect.
            for (ColumnExpression col : ((SelectQuery)query).getColumns()) {
               if (!isSimpleColumn(col)) {
                  setState(PushdownLevel.None);
                  addItem(col, ClauseType.SubSelect);
               }
            }
         } else {
            if (!isSimpleColumn(query.getColumn())) {
               setState(PushdownLevel.None);
               addItem(query.getColumn(), ClauseType.SubSelect);
            }

         }

         for (JoinClause join : query.getJoins()) {
            setState(PushdownLevel.None);
            addItem(join, ClauseType.Join);
         }

         Condition crit = query.getCriteria();
         if (crit != null) {
            // Unpushable criteria mark Where with no item; isPushableCriteria may already have
            // added the offending IN comparison to the same list.
            if (!isPushableCriteria(query.getCriteria())) {
               setState(PushdownLevel.None);
               addItem(null, ClauseType.Where);
            }
         }

         if (query.getGroupBy() != null) {
            for (Expression c : query.getGroupBy()) {
               setState(PushdownLevel.None);
               addItem(c, ClauseType.Grouping);
            }
         }

         // Having is only read from a SelectQuery, so other query kinds never record it.
         if (query instanceof SelectQuery && ((SelectQuery)query).getHaving() != null) {
            setState(PushdownLevel.None);
            addItem(null, ClauseType.Having);
         }

         if (query.getOrderBy() != null) {
            for (OrderItem order : query.getOrderBy()) {
               setState(PushdownLevel.None);
               addItem(order, ClauseType.OrderBy);
            }
         }
         if (query.getLimit() != null) {
            setState(PushdownLevel.None);
            addItem(query.getLimit(), ClauseType.Limit);
         }
         if (query.getOffset() != null) {
            setState(PushdownLevel.None);
            addItem(query.getOffset(), ClauseType.Offset);
         }
      }
   }

   private boolean isSimpleColumn(ColumnExpression column)
   {
      if (column.isFunction())
         return false;
      if (column.isSubSelect())
         return false;
      return true;

   }

   /**
    * Decides recursively whether a condition can be pushed. Both sides of a logical condition must
    * pass, and the left is checked first, so a failing left side skips the right and any IN item
    * it would record. A comparison passes for IN with a list or constant operand, for EQUAL, LIKE
    * and operator text "PREDICT TRUE"; other operators fail. Any other condition passes. Example:
    * a = 1 AND b > 2 fails on b > 2.
    */
   private boolean isPushableCriteria(Condition crit)
   {
      if (crit instanceof LogicalCondition) {
         LogicalCondition logical = (LogicalCondition)crit;
         Expression left = logical.getLeft();
         if (left instanceof Condition) {
            if (!isPushableCriteria((Condition)left))
               return false;
         }
         Expression right = logical.getRight();
         if (right instanceof Condition) {
            if (!isPushableCriteria((Condition)right))
               return false;
         }
      } else if (crit instanceof Comparison) {
         Comparison comparison = (Comparison)crit;
         if (Operator.IN == comparison.getOperator()) {
            Expression operand = comparison.getOperand();
            if (operand instanceof ExpressionList || operand instanceof ConstantExpression)
               return true;

            addItem(comparison, ClauseType.Where);
            return false;
         }
         else if (Operator.EQUAL == comparison.getOperator() || Operator.LIKE == comparison.getOperator() || "PREDICT TRUE".equals(comparison.getOperatorText())) {
            return true;
         } else {
            return false;
         }

      }
      return true;
   }

   /**
    * Setting None always applies; Partial cannot replace None, and Complete cannot replace None or
    * Partial. Example: from None, setState(Partial) leaves None.
    */
   private void setState(PushdownLevel newState) {
      if (newState == PushdownLevel.Partial && state == PushdownLevel.None) {
         // leave None
      } else if (newState == PushdownLevel.Complete && (state == PushdownLevel.None || state == PushdownLevel.Partial)) {
         // leave partial none 
      } else {
         state = newState;
      }
   }

   private void addItem(Object item, ClauseType itemType) {
      List<Object> items;
      if (!collected.containsKey(itemType)) {
         items = new ArrayList<Object>();
         collected.put(itemType, items);
      } else {
         items = collected.get(itemType);
      }
      if (item != null)
         items.add(item);
   }
}

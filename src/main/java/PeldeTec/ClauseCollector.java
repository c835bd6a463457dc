package PeldeTec;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Records the clauses that keep a query from being pushed down, keyed by ClauseType. Any such
 * clause sets the state to None.
 */
class ClauseCollector implements PushdownAnalysis
{
   /**
    * Starts at Partial and is changed only through setState.
    */
   private PushdownLevel state = PushdownLevel.Partial;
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
      // This collector yields no values or pairs; results are carried only by the collected map.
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
      SelectStatement s = stmt == null ? null : stmt.getStatement();
      if (stmt != null && s.getQuery() != null) {
         QueryExpression f = s.getQuery();
         if (f instanceof UnionQuery) {
            // A union is recorded with no item, so the Union key maps to an empty list.
            setState(PushdownLevel.None);
            addItem(null, ClauseType.Union);
         } else if (f instanceof SelectQuery) {
            for (ColumnExpression col : ((SelectQuery)f).getColumns()) {
               // Every function or subselect column is recorded, and the state becomes None.
               if (!isSimpleColumn(col)) {
                  setState(PushdownLevel.None);
                  addItem(col, ClauseType.SubSelect);
               }
            }
         } else {
            if (!isSimpleColumn(f.getColumn())) {
               setState(PushdownLevel.None);
               addItem(f.getColumn(), ClauseType.SubSelect);
            }

         }

         for (JoinClause jt : f.getJoins()) {
            setState(PushdownLevel.None);
            addItem(jt, ClauseType.Join);
         }

         Condition crit = f.getCriteria();
         if (crit != null) {
            // Unpushable criteria add the Where key. An IN with another kind of operand also adds
            // that comparison as an item.
            if (!isPushableCriteria(f.getCriteria())) {
               setState(PushdownLevel.None);
               addItem(null, ClauseType.Where);
            }
         }

         if (f.getGroupBy() != null) {
            for (Expression c : f.getGroupBy()) {
               setState(PushdownLevel.None);
               addItem(c, ClauseType.Grouping);
            }
         }

         if (f instanceof SelectQuery && ((SelectQuery)f).getHaving() != null) {
            setState(PushdownLevel.None);
            addItem(null, ClauseType.Having);
         }

         if (f.getOrderBy() != null) {
            for (OrderItem order : f.getOrderBy()) {
               setState(PushdownLevel.None);
               addItem(order, ClauseType.OrderBy);
            }
         }
         if (f.getLimit() != null) {
            setState(PushdownLevel.None);
            addItem(f.getLimit(), ClauseType.Limit);
         }
         if (f.getOffset() != null) {
            setState(PushdownLevel.None);
            addItem(f.getOffset(), ClauseType.Offset);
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
    * Logical conditions are pushable when both Condition sides are. Comparisons pass only for
    * EQUAL, LIKE, "PREDICT TRUE", or IN with a list or constant. Any other condition type counts
    * as pushable.
    */
   private boolean isPushableCriteria(Condition crit)
   {
      if (crit instanceof LogicalCondition) {
         LogicalCondition pt = (LogicalCondition)crit;
         Expression lplan = pt.getLeft();
         if (lplan instanceof Condition) {
            if (!isPushableCriteria((Condition)lplan))
               return false;
         }
         Expression rplan = pt.getRight();
         if (rplan instanceof Condition) {
            if (!isPushableCriteria((Condition)rplan))
               return false;
         }
      } else if (crit instanceof Comparison) {
         Comparison ct = (Comparison)crit;
         if (Operator.IN == ct.getOperator()) {
            Expression lplan = ct.getOperand();
            if (lplan instanceof ExpressionList || lplan instanceof ConstantExpression)
               return true;

            addItem(ct, ClauseType.Where);
            return false;
         }
         else if (Operator.EQUAL == ct.getOperator() || Operator.LIKE == ct.getOperator() || "PREDICT TRUE".equals(ct.getOperatorText())) {
            return true;
         } else {
            return false;
         }

      }
      return true;
   }

   /**
    * The state never rises. None is never replaced by Partial or Complete, and Partial is never
    * replaced by Complete.
    */
   private void setState(PushdownLevel testState) {
      if (testState == PushdownLevel.Partial && state == PushdownLevel.None) {
         // leave None
      } else if (testState == PushdownLevel.Complete && (state == PushdownLevel.None || state == PushdownLevel.Partial)) {
         // leave partial none 
      } else {
         state = testState;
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
      // A null item still creates the key, so the presence of a key marks the clause.
      if (item != null)
         items.add(item);
   }
}

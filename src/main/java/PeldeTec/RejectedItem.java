package PeldeTec;

/** A part of a statement the service cannot run, left to the query engine: the node and its clause. */
public class RejectedItem {
   public final Expression node;
   public final ClauseType clause;

   public RejectedItem(Expression node, ClauseType clause) {
      this.node = node;
      this.clause = clause;
   }
}

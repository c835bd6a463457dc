/*
 * Query rule that, for nodes passing the inherited checkCriteria test, validates the node's
 * criteria with CriteriaValidator and adds any exception to the shared errors list instead of
 * throwing it.
 */
package PeldeTec;

import java.util.List;

public final class ContradictoryCriteriaVisitor extends QueryRule
{

   public ContradictoryCriteriaVisitor(MetadataCache metadata, List<Exception> errors) {
      super(RuleType.ContradictoryCriteria, metadata, errors);

   }

   @Override
   protected boolean matches(QueryNode node)
   {
      return checkCriteria(node);
   }

   @Override
   public void visit(QueryNode expr, VisitContext context)
   {
      try {
         SelectStatement stmt = new SelectStatement(expr);
         new CriteriaValidator().validate(stmt);
      } catch (Exception ex) {
         errors.add(ex);
      }
   }

}

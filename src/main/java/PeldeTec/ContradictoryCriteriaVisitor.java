package PeldeTec;

import java.util.List;

public final class ContradictoryCriteriaVisitor extends QueryRule
{

   public ContradictoryCriteriaVisitor(MetadataCache mdCache, List<Exception> errors) {
      super(RuleType.ContradictoryCriteria, mdCache, errors);

   }

   @Override
   protected boolean isContradictory(QueryNode crit)
   {
      return checkCriteria(crit);
   }

   @Override
   public void visit(QueryNode expr, VisitContext rv)
   {
      try {
         SelectStatement stmt = new SelectStatement(expr);
         // Validation failures are added to errors instead of thrown, so visiting continues.
         new CriteriaValidator().validate(stmt);
      } catch (Exception ex) {
         errors.add(ex);
      }
   }

}

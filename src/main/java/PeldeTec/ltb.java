package PeldeTec;

/** QueryNode under the short name the rewrite rules use; every statement node extends it. */
public abstract class ltb extends CriteriaExpression {
}

package PeldeTec;

/** QueryNode under the name the criteria rules use. */
public abstract class CriteriaExpression extends QueryNode {
}

package PeldeTec;

/** SelectStatement under the name the criteria rules use. */
public class CriteriaWrapper extends SelectStatement {
	public CriteriaWrapper(CriteriaExpression node) {
		super(node);
	}
}

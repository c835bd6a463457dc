package PeldeTec;

/** SelectStatement under the short name the rewrite rules use: b() the plan it wraps. */
public class btb extends SelectStatement {
	public btb(CriteriaExpression plan) {
		super(plan);
	}

	public FromItem b() {
		return (FromItem) node;
	}
}

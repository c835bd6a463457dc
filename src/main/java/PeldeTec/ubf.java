package PeldeTec;

/** Makes the service query for a statement and reports column key metadata of a data source. */
public abstract class ubf {
	protected abstract xbf a(ProviderSettings source, CriteriaExpression fromStmt);

	/** The key marker of a column; null when the column is no key of the source. */
	protected Object a(krb dbo, otb source, String column) throws SchemaException {
		return null;
	}
}

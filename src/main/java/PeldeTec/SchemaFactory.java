package PeldeTec;

/** Makes the service query for a statement and reports column key metadata of a data source. */
public abstract class SchemaFactory {
	protected abstract ServiceStatement createQuery(ProviderSettings columns, CriteriaExpression statement);

	/** The key marker of a column; null when the column is no key of the source. */
	protected Object getKeyMarker(DatabaseObject databaseObject, SourceTable source, String column) throws SchemaException {
		return null;
	}
}

package PeldeTec;

import java.util.ArrayList;

/** Finds the parent tables a table is read through, from the query's criteria and the settings. */
public abstract class RelationProviderBase {
   protected final ConnectionConfig settings;
   protected final Criteria criteria;
   /** Whether the provider's relations are followed; off until a provider turns it on. */
   protected boolean relationsEnabled;

   /** The relations are found for the given table from what the context holds. */
   protected RelationProviderBase(TableDefinition table, DataSourceContext ds) {
      this.settings = ds.settings;
      this.criteria = ds.criteria;
   }

   public abstract ArrayList<Relation> findRelations(String table) throws SchemaException;
}

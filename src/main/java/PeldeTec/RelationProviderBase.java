package PeldeTec;

import java.util.ArrayList;

/** Finds the parent tables a table is read through, from the query's criteria and the settings. */
public abstract class RelationProviderBase {
   protected final TableDefinition table;
   protected final ConnectionConfig settings;
   protected final Criteria criteria;
   /** Whether the provider's relations are followed; off until a provider turns it on. */
   protected boolean relationsEnabled;

   protected RelationProviderBase(TableDefinition table, DataSourceContext ds) {
      this.table = table;
      this.settings = ds.settings;
      this.criteria = ds.criteria;
   }

   public abstract ArrayList<Relation> findRelations(String table) throws SchemaException;
}
